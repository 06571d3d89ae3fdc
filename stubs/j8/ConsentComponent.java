// Stand-in for Firebase Analytics' consent component (firebase-analytics, obfuscated j8): records the consent-mode switch.
package j8;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConsentComponent {
    public boolean consentEnabled;

    public Task<Void> setConsentEnabled(boolean enabled) {
        consentEnabled = enabled;
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(null));
        return source.getTask();
    }
}
