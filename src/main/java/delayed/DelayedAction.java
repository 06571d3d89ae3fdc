/*
 * Holds one pending Runnable that trigger() runs once and clears.
 */
package delayed;

/** An action held back until it is triggered; it runs at most once. */
public class DelayedAction {
    public Runnable action;

    public static void trigger(DelayedAction delayedAction) {
        final Runnable action = delayedAction.action;
        // The action is cleared before it runs, so a second trigger, even one made from inside the
        // action, finds null and does nothing.
        delayedAction.action = null;
        if (action != null) {
            action.run();
        }
    }
}
