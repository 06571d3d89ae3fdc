/*
 * Starts a fresh DefaultApplication whose config asset name points to a file that is not shipped.
 * onCreate must then fail with a ConfigJson parse error, leave the config unloaded and log that
 * the content was empty.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import app.locator.ServiceLocator;
import app.util.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationConfigErrorTest {
    @Test
    public void aStartWithNoConfigLogsTheEmptyAssetAndThrows() {
        Application app = RuntimeEnvironment.getApplication();
        Resources real = app.getResources();
        // lib_google_config_name names an asset that the app does not ship, and there is no raw
        // config either.
        DeviceUtils.application = new Application() {
            @Override
            public Resources getResources() {
                return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return "absent.txt";
                    }
                };
            }
        };
        DefaultApplication fresh = new DefaultApplication();
        // attachBaseContext gives the fresh instance the real application as its context before
        // onCreate runs.
        fresh.attachBaseContext(app);
        RuntimeException e = assertThrows(RuntimeException.class, fresh::onCreate);
        assertTrue(e.getMessage().startsWith("ConfigJson parse error:"));
        assertFalse(ServiceLocator.getConfigParams().loaded);
        boolean logged = false;
        // Any nf_common_lib log line that mentions empty content passes the check.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("nf_common_lib")) {
            logged |= item.msg.contains("content is empty");
        }
        assertTrue(logged);
    }
}
