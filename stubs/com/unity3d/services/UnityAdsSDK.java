// Stand-in for com.unity3d.services.UnityAdsSDK (Unity Ads SDK): records each reached member in stubs.Calls and does nothing more.
package com.unity3d.services;

import com.unity3d.ads.IUnityAdsTokenListener;

public class UnityAdsSDK {
    public static void a(IUnityAdsTokenListener a, String b) {
        stubs.Calls.record("com.unity3d.services.UnityAdsSDK.a", a, b);
    }
}
