// Stand-in for the Unity engine player (Unity runtime): keeps every message the app sends to the game, in order, and logs it.
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
    /** Every message sent to the game, in order, as {object, method, message}. */
    public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<>());

    /**
     * Unlike Unity's player, which delivers the message to the named GameObject's method in the
     * running game, this only stores and logs it, so no game code ever receives it.
     */
    public static void UnitySendMessage(String obj, String method, String msg) {
        messages.add(new String[] {obj, method, msg});
        Log.i("UnityPlayer", "UnitySendMessage " + obj + "." + method + "(" + msg + ")");
    }
}
