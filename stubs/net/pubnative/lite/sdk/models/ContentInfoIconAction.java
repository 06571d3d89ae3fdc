// Stand-in for net.pubnative.lite.sdk.models.ContentInfoIconAction (Pubnative HyBid SDK): type only; no member of it is called.
package net.pubnative.lite.sdk.models;

public class ContentInfoIconAction {
}
