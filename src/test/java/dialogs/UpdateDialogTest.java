/*
 * Checks the update dialog. A remote app_update_long of 3 with app_update_info JSON must show a
 * forced dialog at start-up with that title, message and confirm label, no cancel button and no
 * cancelling. Its confirm must open the URL in a VIEW intent and close the dialog. A dialog built
 * directly without force must offer a cancel button that dismisses it.
 */
package dialogs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.locator.ServiceLocator;
import com.nf.google.GooglePlayCoreManagerTest;
import com.nf.normal.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    @Test
    public void remoteValue3ShowsForcedDialogWhoseConfirmOpensTheUrl() throws Exception {
        // Remote values are put in place before the app starts, since start-up reads them.
        c9.FirebaseConfig.serverValues.put("app_update_long", 3L);
        c9.FirebaseConfig.serverValues.put("app_update_info", "{\"title\":\"New\",\"content\":\"Update now\",\"sureBtnTitle\":\"Update\","
                + "\"cancelTitle\":\"Later\",\"url\":\"https://example.com/app\",\"forceUpdate\":true}");
        AppActivity activity = GooglePlayCoreManagerTest.start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New", shadowOf(dialog).getTitle().toString());
        assertEquals("Update now", shadowOf(dialog).getMessage().toString());
        // forceUpdate true makes the dialog not cancelable and hides the negative button, although
        // cancelTitle is set.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Update", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click marks the splash controller as launching, and the VIEW intent is seen only
        // after the looper idles.
        assertTrue(ServiceLocator.getSplashController().launching);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/app", opened.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unforcedDialogOffersCancel() {
        // Only the activity and cancelTitle are set and forceUpdate is left unset, so the cancel
        // button is offered.
        UpdateDialog.Builder builder = new UpdateDialog.Builder();
        builder.activity = Robolectric.buildActivity(Activity.class).setup().get();
        builder.cancelTitle = "Later";
        UpdateDialog.show(builder);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idle so that any work posted by the click has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
