/*
 * Routes a view click to one of three handlers chosen by kind, passing the clicked view along when
 * that handler takes it.
 */
package app.tasks;

import android.app.Dialog;
import android.view.View;

import com.inmobi.media.a9_2;
import com.inmobi.media.o8_2;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

import dialogs.UpdateDialog;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> a9_2.a((a9_2) first, (o8_2) second, v);
            case 1 -> {
                UpdateDialog.Builder customButtonInfoDialog = (UpdateDialog.Builder) first;
                Dialog dialog = (Dialog) second;
                // The builder's callback always runs first, and the dialog is dismissed only when
                // dismissOnConfirm is set. With that flag false, the dialog stays open after the
                // callback. AdSdkActionRunnable kind 6 sets the flag to true.
                customButtonInfoDialog.callback.onAdClose();
                if (customButtonInfoDialog.dismissOnConfirm) {
                    dialog.dismiss();
                }
            }
            // Any kind other than 0 and 1 lands here, so both stored objects must then be the
            // content-info view and its action.
            default -> Ad.c((PNAPIContentInfoView) first, (ContentInfoIconAction) second, v);
        }
    }
}
