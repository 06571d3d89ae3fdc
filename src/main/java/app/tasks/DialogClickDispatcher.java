/*
 * Forwards a dialog button click, with the dialog and which code unchanged, to a handler chosen by
 * kind. Kind 0 treats the target as a JsResult for ub_2$j.b, and every other kind casts it to h_2.
 */
package app.tasks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.ub_2$j;
import com.vungle.ads.internal.presenter.h_2;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 -> ub_2$j.b((JsResult) target, dialog, which);
            default -> h_2.a((h_2) target, dialog, which);
        }
    }
}
