// Stand-in for net.pubnative.lite.sdk.models.Ad (Pubnative HyBid SDK): records each reached member in stubs.Calls and does nothing more.
package net.pubnative.lite.sdk.models;

import android.view.View;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

public class Ad {
    public static void c(PNAPIContentInfoView a, ContentInfoIconAction b, View c) {
        stubs.Calls.record("net.pubnative.lite.sdk.models.Ad.c", a, b, c);
    }
}
