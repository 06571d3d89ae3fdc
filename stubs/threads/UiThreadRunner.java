// Stand-in for threads.UiThreadRunner (UI-thread helper of the bundled SCAR ad SDK): posts the runnable to the main looper.
package threads;

import android.os.Handler;
import android.os.Looper;

public class UiThreadRunner {
    public static void post(Runnable r) {
        stubs.Calls.record("threads.UiThreadRunner.post", r);
        new Handler(Looper.getMainLooper()).post(r);
    }
}
