/*
 * Builds an AlertDialog from a Builder's public fields and shows it. The confirm listener is set
 * after show() and replaces the default one, and a ClickDispatcher holding the builder and the
 * dialog decides what confirm does.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import app.callback.AdFinishListener;
import app.tasks.ClickDispatcher;

/**
 * The app-update dialog. Its confirm button calls the builder's callback (onAdClose, which opens
 * the update URL) and closes the dialog only when dismissOnConfirm is set. A forced update shows
 * no cancel button.
 */
public final class UpdateDialog {
    private UpdateDialog() {
    }

    public static class Builder {
        public String title;
        public String content;
        public String sureBtnTitle;
        public String cancelTitle;
        public Activity activity;
        public boolean forceUpdate;
        public boolean cancelable;
        public boolean dismissOnConfirm;
        public AdFinishListener callback;

        public Builder() {
        }
    }

    /**
     * Shows the dialog on builder.activity; must run on the main thread. Does nothing when the
     * activity is missing or finishing.
     */
    public static void show(Builder builder) {
        Activity activity = builder.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A null or empty confirm title falls back to the platform's OK string.
        String sure = TextUtils.isEmpty(builder.sureBtnTitle) ? activity.getString(android.R.string.ok) : builder.sureBtnTitle;
        AlertDialog.Builder alert = new AlertDialog.Builder(activity)
                .setTitle(builder.title)
                .setMessage(builder.content)
                .setCancelable(builder.cancelable)
                // Replaced below, so that the dialog does not close by itself on confirm.
                .setPositiveButton(sure, null);
        // The cancel button needs both a non-forced update and a cancel title, and it only
        // dismisses the dialog.
        if (!builder.forceUpdate && !TextUtils.isEmpty(builder.cancelTitle)) {
            alert.setNegativeButton(builder.cancelTitle, (dialog, which) -> dialog.dismiss());
        }
        AlertDialog dialog = alert.create();
        // Touches outside the dialog follow the same cancelable flag as the back key.
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        dialog.show();
        // getButton returns the button only once the dialog is shown, so this line must stay after
        // show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(1, builder, dialog));
    }
}
