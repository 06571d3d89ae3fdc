/*
 * Plain mutable holder; updateType is an int whose default of 0 means flexible.
 */
package update;

/**
 * State of the app-update flow: the update type asked for (0 flexible, 1 immediate).
 */
public final class AppUpdater {
    public int updateType;
}
