// Stand-in for com.unity3d.services.ads.gmascar.models.BiddingSignals (Unity Ads SDK): type only; no member of it is called.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
