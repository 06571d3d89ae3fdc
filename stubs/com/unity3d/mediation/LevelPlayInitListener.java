// Stand-in for com.unity3d.mediation.LevelPlayInitListener (Unity LevelPlay SDK): listener type only; no member of it is called.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
