/*
 * A delayed Runnable bound to one AppActivity. When run, it reads that activity's initFinished
 * flag at that moment and logs it under the nf_common_lib tag.
 */
package startup;

import com.nf.normal.AppActivity;

import app.util.Logger;

/**
 * Posted 1.5 s after AppActivity.onSetup: reports whether the activity has marked its init as
 * finished by then. It only logs; nothing else depends on the answer.
 */
public final class InitFinishChecker implements Runnable {
    public final AppActivity activity;

    public InitFinishChecker(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Logger.debug("nf_common_lib", "doDelayCheckInitFinish initFinished=", Logger.fromBoolean(activity.initFinished));
    }
}
