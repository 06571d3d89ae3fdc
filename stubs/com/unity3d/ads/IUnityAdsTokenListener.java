// Stand-in for com.unity3d.ads.IUnityAdsTokenListener (Unity Ads SDK): listener type only; no member of it is called.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
}
