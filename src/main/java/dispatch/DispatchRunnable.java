/*
 * Runs a chosen action on whatever thread executes it; the action is picked by kind, and the
 * target and argument are held as plain objects.
 */
package dispatch;

import rolloutsstate.RolloutsSubscriber;

/**
 * Runs the fixed action of its kind against target with one argument. Kind 21 hands the parsed
 * rollouts state (arg) to a rollouts subscriber (target); it is the only kind that is constructed.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchRunnable(final int kind, final Object target, final Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // The target is cast to RolloutsSubscriber, so a target of another type fails with
            // ClassCastException when the runnable runs.
            case 21:
                ((RolloutsSubscriber) this.target).onRolloutsStateChanged(this.arg);
                return;
            default:
                // Any other kind fails when run, not when constructed.
                throw new IllegalStateException("Unknown dispatch kind " + this.kind);
        }
    }
}
