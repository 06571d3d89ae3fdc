/*
 * A Runnable that carries a kind code, a target and a boolean; run() applies the flag to the
 * target only when both the kind and the target's type match.
 */
package app.task;

import com.nf.service.SplashAdController;

import app.util.Logger;

/**
 * A flag update posted to run after the current work on the main thread.
 * Kind 2: sets the splash controller's launching flag (cleared with false after an external screen
 * such as the ad inspector was opened, as the URL launches do).
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DelayedTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        // The instanceof check sends a wrong target to the logging branch instead of failing with
        // a cast error. Any kind other than 2 is only logged.
        if (kind == 2 && target instanceof SplashAdController) {
            ((SplashAdController) target).launching = flag;
        } else {
            // Visible only when debugEnabled is true.
            Logger.debug("nf_common_lib", "DelayedTask unknown kind ", Logger.fromInt(kind));
        }
    }
}
