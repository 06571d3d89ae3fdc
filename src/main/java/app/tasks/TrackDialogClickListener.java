/*
 * Forwards a dialog click, with the dialog and which code, to one of two handlers chosen by kind.
 */
package app.tasks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ub_2$j;

import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;
import io.bidmachine.media3.ui.TrackSelectionView;

public final class TrackDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public TrackDialogClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // Kind 0 takes the same callback and origin pair as GeolocationDialogClickListener but
            // calls ub_2$j.a instead of ub_2$j.b, and here the callback is stored first.
            case 0 -> ub_2$j.a((GeolocationPermissions.Callback) first, (String) second, dialog, which);
            // Every other kind needs a TrackSelectionDialogBuilder as the first value and its
            // TrackSelectionView as the second.
            default -> TrackSelectionDialogBuilder.a((TrackSelectionDialogBuilder) first, (TrackSelectionView) second, dialog, which);
        }
    }
}
