/*
 * One-method callback interface; each implementer supplies its own reaction to the foreground
 * event.
 */
package app.callback;

/** Told when the app comes back to the foreground. */
public interface AdCallback {
    void onForeground();
}
