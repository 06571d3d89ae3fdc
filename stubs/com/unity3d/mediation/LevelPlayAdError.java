// Stand-in for com.unity3d.mediation.LevelPlayAdError (Unity LevelPlay SDK): type only; no member of it is called.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
