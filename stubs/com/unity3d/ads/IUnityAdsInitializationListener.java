// Stand-in for com.unity3d.ads.IUnityAdsInitializationListener (Unity Ads SDK): listener interface; only the called member.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
