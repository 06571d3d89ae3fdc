// Stand-in for Play Core's AppUpdateManager (Play Core in-app update): what the store reports is settable; update flows are recorded, not launched.
package playupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UpdateClient {
    /** What the store reports: 1 = no update available (default), 2 = update available. */
    public static int availability = 1;
    public static boolean flexibleAllowed = true;
    public static boolean immediateAllowed = true;
    /** Each started flow as "type,requestCode". */
    public static final List<String> startedFlows = Collections.synchronizedList(new ArrayList<>());

    public final Context context;

    public UpdateClient(Context context) {
        this.context = context;
    }

    public Task<UpdateInfo> getUpdateInfo() {
        TaskCompletionSource<UpdateInfo> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() ->
                source.setResult(new UpdateInfo(availability, flexibleAllowed, immediateAllowed)));
        return source.getTask();
    }

    /** Records the flow; the result reaches the activity's onActivityResult only when a test delivers it. */
    public boolean startUpdateFlowForResult(UpdateInfo info, int updateType, Activity activity, int requestCode) {
        if (info.updateAvailability() != 2 || !info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        // The same info may start flows again and again here, while Play Core lets each
        // AppUpdateInfo start an update only once.
        startedFlows.add(updateType + "," + requestCode);
        return true;
    }
}
