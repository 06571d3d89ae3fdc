// Stand-in for Play Core's AppUpdateManagerFactory (Play Core in-app update): creates the update client.
package playupdate;

import android.app.Activity;

public final class UpdateClientFactory {
    public static UpdateClient create(Activity activity) {
        return new UpdateClient(activity);
    }
}
