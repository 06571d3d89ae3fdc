// Stand-in for com.unity3d.services.banners.view.ScarBannerContainer (Unity Ads SDK): records each reached member in stubs.Calls and does nothing more.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void a(ScarBannerContainer a) {
        stubs.Calls.record("com.unity3d.services.banners.view.ScarBannerContainer.a", a);
    }
}
