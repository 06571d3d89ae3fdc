/*
 * Static wrappers that each send one string to the Platform object in Unity, calling the Unity
 * method with the wrapper's own name. OnVideoAdReward first turns the AdInfo into JSON with
 * fastjson.
 */
package com.nf.service;

import com.nf.ad.AdInfo;
import com.unity3d.player.UnityPlayer;

import com.alibaba.fastjson.JSON;

public class UnitySendMessage{
    public static void PermissionsFinish(String str) {
        UnityPlayer.UnitySendMessage("Platform", "PermissionsFinish", str);
    }  
    public static void EnterForeground(String str) {
        UnityPlayer.UnitySendMessage("Platform", "EnterForeground", str);
    }
    public static void LoginData(String str) {
        UnityPlayer.UnitySendMessage("Platform", "LoginData", str);
    }
    public static void OnVideoAdReward(AdInfo adInfo) {
        UnityPlayer.UnitySendMessage("Platform", "OnVideoAdReward", JSON.toJSONString(adInfo));
    }
}
