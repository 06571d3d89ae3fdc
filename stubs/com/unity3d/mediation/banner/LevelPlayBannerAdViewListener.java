// Stand-in for com.unity3d.mediation.banner.LevelPlayBannerAdViewListener (Unity LevelPlay SDK): listener type only; no member of it is called.
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
}
