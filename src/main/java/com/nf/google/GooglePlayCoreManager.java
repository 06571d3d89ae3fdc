/*
 * Connects the notification bus to Google Play review and app-update flows. Init stores the
 * activity and subscribes customMethod under "GooglePlayCore_customMethod". The event type chosen
 * there hands requestReview or handleUpdate to the ServiceLocator executor, and both static
 * workers use the manager's mActivity set in Init. handleUpdate decides from a long read through
 * FirebaseAdapter whether to prompt and with which update type. onActivityResult records the
 * user's answer in PrefsStore, where the next check reads the "app_update_long" flag.
 */
package com.nf.google;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.applovin.impl.ct;
import com.google.android.play.core.review.b_2;
import com.nf.adapter.BaseAdapter;
import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;
import com.nf.service.GooglePlayStoreOpener;

import review.ReviewCompleteListener;
import review.ReviewRequester;

import update.AppUpdater;

import app.util.Logger;
import app.util.PrefsStore;

import app.analytics.FirebaseAdapter;

import app.locator.ServiceLocator;

import com.alibaba.fastjson.JSON;

import listener.SharedListener;

import params.CustomMethodParams;

import playupdate.UpdateClient;
import playupdate.UpdateClientFactory;

import reviewdebug.DebugReviewClient;
import reviewservice.ReviewService;

public class GooglePlayCoreManager extends BaseAdapter {
    // ///////////////////////////////////////////////////////////////////////
    // Fields
    // ///////////////////////////////////////////////////////////////////////
    public ReviewRequester reviewManager;
    /**
     * Created on the first update request and then kept; onActivityResult writes nothing while it
     * is null, and its updateType (0 or 1) decides how a declined flow is recorded.
     */
    public AppUpdater updateState;

    // ///////////////////////////////////////////////////////////////////////
    // Methods
    // ///////////////////////////////////////////////////////////////////////
    // ----------------------------------------------------------------------------
    public GooglePlayCoreManager() {
        LogVersionName("nf_google_play_core_lib", "com.nf.google.play.core.lib.BuildConfig");
    }

    // ----------------------------------------------------------------------------
    @SuppressLint("StaticFieldLeak")
    public static GooglePlayCoreManager instance = null;

    // ----------------------------------------------------------------------------
    // 得到单例的实例
    public static GooglePlayCoreManager getInstance() {
        // Lazy singleton: the first call constructs the manager, which logs the library version
        // through LogVersionName; every later call returns that same object.
        if (instance == null) {
            instance = new GooglePlayCoreManager();
        }
        return instance;
    }

    // ----------------------------------------------------------------------------
    @Override
    public final void Init(Activity activity) {
        // The activity is stored before subscribing so that handlers triggered by the push below
        // already find it.
        this.mActivity = activity;

        // 注册事件函数
        NFNotification.Subscribe("GooglePlayCore_customMethod", this,
                "customMethod");

        // 判断有无firebase lib
        BaseAdapter firebaseAdapter = ServiceLocator.getAdapterRegistry()
                .getBaseAdapter("nf_firebase_lib");
        // An update check is started only when an adapter is registered under "nf_firebase_lib",
        // since handleUpdate takes its decision value from FirebaseAdapter; the push reaches
        // customMethod with event type "appUpdate" and no value attached.
        if (firebaseAdapter != null) {
            NFNotification.PushData("GooglePlayCore_customMethod", "appUpdate");
        }
    }

    // ----------------------------------------------------------------------------
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request code; until an update flow has created updateState, nothing is
        // written.
        AppUpdater state = this.updateState;
        if (state != null) {
            Logger.debug("nf_google_play_core_lib", "Update flow failed! Result code: " + resultCode);
            // For type 0, a flow that is not accepted sets "app_update_long", which makes
            // handleUpdate skip later type-0 prompts.
            if (resultCode != Activity.RESULT_OK) {
                if (state.updateType == 0) {
                    PrefsStore.putBoolean("app_update_long", true);
                }
            } else {
                // An accepted flow stores 0 under "app_update_long_state" and leaves
                // "app_update_long" as it was, so a skip flag set earlier stays in place.
                PrefsStore.putInt(0, "app_update_long_state");
            }
        }
    }

    // ///////////////////////////////////////////////////////////////////////
    // Methods
    // ///////////////////////////////////////////////////////////////////////

    // ----------------------------------------------------------------------------
    private void customMethod(NFEvent event) {
        // Private, but reached through the subscription in Init, which names it by string; the
        // event type picks the action, and for "appUpdate" the event's string payload is passed
        // on.
        String eventType = event.mType;
        String jsonString;
        if (eventType.equals("")) {
            JSON.parseObject(event.getString(), CustomMethodParams.class);
            // the parsed parameters carry no method name
            jsonString = null;
        } else {
            jsonString = eventType;
        }
        if (jsonString == null) {
            return;
        }
        switch (jsonString) {
            // ----------------------------------------------------------------------------
            case "GotoReview":
            // Both capitalizations start a review request on the executor.
            case "gotoReview":
                ServiceLocator.getExecutor().execute(() -> requestReview(GooglePlayCoreManager.this));
                break;
            case "appUpdate":
                // The event is recycled once this handler returns, so the executor gets a copy.
                NFEvent copy = new NFEvent(event.mEventName, eventType, event.getString());
                ServiceLocator.getExecutor().execute(() -> handleUpdate(GooglePlayCoreManager.this, copy));
                break;
            // Any other event type is ignored without logging.
            default:
                break;
        }
    }

    // ----------------------------------------------------------------------------
    public static void requestReview(GooglePlayCoreManager mgr) {
        // Builds a ReviewRequester when none is held, makes sure it has a review client, and
        // attaches a ReviewCompleteListener, given the requester and the activity, to what the
        // client's a() returns.
        if (mgr.reviewManager == null) {
            mgr.reviewManager = new ReviewRequester();
        }

        ReviewRequester reviewManager = mgr.reviewManager;
        Activity activity = mgr.mActivity;
        try {
            // Each new requester gets one client: a DebugReviewClient while Logger.debugEnabled is
            // set, otherwise one built on a ReviewService over the application context, or over
            // the activity when getApplicationContext returns null.
            if (reviewManager.reviewClient == null) {
                if (Logger.debugEnabled) {
                    reviewManager.reviewClient = new DebugReviewClient(activity);
                } else {
                    Context applicationContext = activity.getApplicationContext();
                    Context context = applicationContext == null ? activity : applicationContext;
                    reviewManager.reviewClient = new b_2(new ReviewService(context));
                }
            }
            reviewManager.reviewClient.a().addOnCompleteListener(new ReviewCompleteListener(reviewManager, activity));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught here and logged under the library tag
            // before the store page fallback; any other exception propagates to the executor.
            String message = "NFReview Connection failed:" + e.getMessage();
            Log.e("nf_google_play_core_lib", message);
            // 无法弹出评价时打开商店页面
            if (GooglePlayStoreOpener.instance == null) {
                GooglePlayStoreOpener.instance = new GooglePlayStoreOpener();
            }
            GooglePlayStoreOpener.openGooglePlay(activity);
        }

        // The field is cleared after each request, so the next one builds a new requester and
        // client; the listener above was given the requester directly.
        mgr.reviewManager = null;
    }

    // ----------------------------------------------------------------------------
    public static void handleUpdate(GooglePlayCoreManager mgr, NFEvent event) {
        // An empty payload runs the checked path below; "updateFlexible" skips the checks and asks
        // for update info at once; any other payload does nothing.
        String params = event.getString();
        if (params.isEmpty()) {// 需checkupdate
            long updatePush = FirebaseAdapter.getFirebaseLong();

            Logger.debug("nf_google_play_core_lib", "app_update_long=" + updatePush);

            // Worked cases: 0 or below and 3 stop here; 1 continues as type 0, 2 as type 1 (set
            // just below), and 4 or more as type 0.
            if (updatePush <= 0 || updatePush == 3) {
                return;
            }
            if (mgr.updateState == null) {
                mgr.updateState = new AppUpdater();
            }

            AppUpdater state = mgr.updateState;
            Activity activity = mgr.mActivity;
            // Reset on every check so that a type 1 from an earlier run does not linger in the
            // kept AppUpdater.
            state.updateType = 0;
            if (FirebaseAdapter.getFirebaseLong() == 2L) {
                state.updateType = 1;
            }
            // Only type 0 is silenced by the stored flag, so type 1 prompts even after an earlier
            // refusal; a null preferences object counts as no refusal.
            if (state.updateType == 0) {
                SharedPreferences preferences = PrefsStore.getPreferences();
                if (preferences != null && preferences.getBoolean("app_update_long", false)) {
                    return;
                }
            }
            // A new client is made for each request; its update-info success listener is built
            // with 3, the state, the client and the activity.
            UpdateClient updateClient = UpdateClientFactory.create(activity);
            updateClient.getUpdateInfo().addOnSuccessListener(new ct(3, state, updateClient, activity));
        } else if (params.equals("updateFlexible")) {// 直接更新
            // Created on this path as well so that onActivityResult has a state to act on after
            // this flow.
            if (mgr.updateState == null) {
                mgr.updateState = new AppUpdater();
            }

            Activity activity = mgr.mActivity;
            UpdateClient updateClient = UpdateClientFactory.create(activity);
            updateClient.getUpdateInfo().addOnSuccessListener(new SharedListener(10, updateClient, activity));

            Logger.debug("nf_google_play_core_lib", "updateFlexible");
        }
    }
}
