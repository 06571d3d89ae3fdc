// Stand-in for io.bidmachine.media3.ui.TrackSelectionDialogBuilder (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.ui;

import android.content.DialogInterface;

public class TrackSelectionDialogBuilder {
    public static void a(TrackSelectionDialogBuilder a, TrackSelectionView b, DialogInterface c, int d) {
        stubs.Calls.record("io.bidmachine.media3.ui.TrackSelectionDialogBuilder.a", a, b, c, d);
    }
}
