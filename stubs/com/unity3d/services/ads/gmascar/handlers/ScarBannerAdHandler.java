// Stand-in for com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler (Unity Ads SDK): type only; no member of it is called.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler {
}
