/*
 * Runs one argument-free static call picked by kind. Kinds 0 to 3 each name a call, and any other
 * value runs io.bidmachine.v_2.b_2.a.
 */
package app.tasks;

import com.inmobi.media.m2_2;
import com.inmobi.media.sb_2;
import com.inmobi.media.u3_2;
import com.vungle.ads.internal.executor.e_2;

public final class SdkInitTask implements Runnable {
    public final int kind;

    /**
     * Only the kind is stored, so the task holds no other state.
     */
    public SdkInitTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> m2_2.a();
            case 1 -> sb_2.d();
            case 2 -> u3_2.H();
            case 3 -> e_2.b();
            default -> io.bidmachine.v_2.b_2.a();
        }
    }
}
