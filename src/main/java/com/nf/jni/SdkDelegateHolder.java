/*
 * Holds the single game delegate in a static field and gives default behaviour that subclasses can
 * override. Ad requests go to the ad manager from ServiceLocator, custom calls become notification
 * pushes, messages go to Unity, and payment is answered at once as unpaid. getDelegate returns
 * null until setDelegate has run.
 */
package com.nf.jni;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.nf.notification.NFNotification;
import com.nf.pay.NFPayData;
import com.nf.pay.NFPayList;
import com.nf.util.NFBundle;
import com.unity3d.player.UnityPlayer;

import app.locator.ServiceLocator;

/**
 * Base of the game-side delegate and holder of the one registered delegate. The defaults route
 * ads to the ad manager, custom methods to the notification bus, and messages to the engine.
 */
public class SdkDelegateHolder {
    /** Pay status sent back by the default {@link #toPay}: no billing service, so never paid. */
    public static final int PAY_STATUS_UNPAID = 0;

    public static Activity mActivity;
    private static SdkDelegateHolder delegate;

    /** When true, com.nf.jni.JniService routes showAd through this delegate. */
    public boolean IsShowAdCustomize = false;

    public static SdkDelegateHolder getDelegate() {
        return delegate;
    }

    /**
     * An instance method that writes static state: whichever object calls it, the delegate and
     * activity passed in replace the previous ones for every caller.
     */
    public void setDelegate(SdkDelegateHolder sdkDelegate, Activity activity) {
        delegate = sdkDelegate;
        mActivity = activity;
    }

    public void InitSdk(int type) {
        // Goes straight to com.nf.service.JniService by its full name, not through the registered
        // delegate.
        com.nf.service.JniService.initSdk(type);
    }

    public void UnitySendMessage(String object, String method, String message) {
        UnityPlayer.UnitySendMessage(object, method, message);
    }

    public void showAD(int type, String placeId) {
        ServiceLocator.getAdManager().showAd(type, placeId);
    }

    public void showAD(int type, String placeId, int position, int style) {
        ServiceLocator.getAdManager().showAd(type, placeId, position, style);
    }

    /**
     * The default does nothing, so count events are dropped unless a subclass overrides this.
     */
    public void onEventCount(String name, NFBundle bundle) {
    }

    /** No billing service is present, so the game is told at once that the item was not paid. */
    public void toPay(int payId, int payType) {
        // Builds a one-item list. For example, payId 3 with payType 1 gives list type 1 with one
        // entry at status 0, sent as JSON to Platform.PaymentReturnData.
        NFPayData data = new NFPayData();
        data.mPayId = payId;
        data.mPayType = payType;
        data.mStatus = PAY_STATUS_UNPAID;
        NFPayList list = new NFPayList();
        list.mType = payType;
        list.addData(data);
        UnitySendMessage("Platform", "PaymentReturnData", JSON.toJSONString(list));
    }

    public void customMethod(String eventName, String type, String data) {
        NFNotification.PushData(eventName, type, data);
    }

    public String customMethodByString(String eventName, String type, String data) {
        return NFNotification.PushGetString(eventName, type, data);
    }

    public String customMethodByString(String eventName, String type) {
        return NFNotification.PushGetString(eventName, type);
    }

    public void customMethod(String methodName, String parameterName) {
        NFNotification.PushData(methodName, parameterName);
    }

    public String getLeaderBoardId(int mode) {
        // The default has no leaderboard ids: every mode gets an empty string.
        return "";
    }
}
