/*
 * Runs one argument-free static call chosen by kind. Kinds 0 to 4 have their own calls, with
 * InMobiSdk.b for kind 3, and every other value runs e_2.a.
 */
package app.tasks;

import com.inmobi.media.mf;
import com.inmobi.media.u2_2;
import com.inmobi.media.u3_2;
import com.inmobi.sdk.InMobiSdk;
import com.vungle.ads.d_2;
import com.vungle.ads.internal.executor.e_2;

public final class SdkStartTask implements Runnable {
    public final int kind;

    public SdkStartTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> mf.b();
            case 1 -> u2_2.a();
            case 2 -> u3_2.L();
            case 3 -> InMobiSdk.b();
            case 4 -> d_2.a();
            default -> e_2.a();
        }
    }
}
