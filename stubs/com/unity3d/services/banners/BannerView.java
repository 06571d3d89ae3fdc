// Stand-in for com.unity3d.services.banners.BannerView (Unity Ads SDK): records each reached member in stubs.Calls and does nothing more.
package com.unity3d.services.banners;

public class BannerView {
    public static void a(BannerView a) {
        stubs.Calls.record("com.unity3d.services.banners.BannerView.a", a);
    }
}
