/*
 * Main activity that runs a consent step before starting the SDKs. onSetup registers the
 * ConsentManager adapter once and shows its flow. Only a callback with action 1, 2 or 3 starts
 * FirebaseManager, AdManager, SingularMgr and FBCrashlytics, in that order. Whatever the callback
 * reports, an InitFinishChecker is posted to the main thread 1.5 seconds after setup. Permission
 * and activity results are forwarded to the Unity object "Platform".
 */
package com.nf.normal;

import consent.ConsentManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.locator.ServiceLocator;
import com.nf.adapter.AdapterRegistry;
import com.nf.firebase.FBCrashlytics;
import com.nf.firebase.FirebaseManager;
import com.nf.singular.SingularMgr;
import com.unity3d.player.UnityPlayer;

import app.settings.AppSettings;

import app.core.LoggingActivity;

import events.EventBus;

import app.callback.AdEventCallback;

import startup.AdEventListener;
import startup.InitFinishChecker;

import com.nf.ad.AdManager;

/**
 * 通用Activity
 */
public class AppActivity extends LoggingActivity {
    public static final int DEFAULT_VALUE = 0;
    public boolean initFinished;

    // --------------------------------------------------------------

    @Override
    public final void onSetup() {
        // The consent manager is created and put into the adapter map under "nf_google_cmp_lib"
        // only the first time; later setups reuse that instance without registering it again.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager();
            AdapterRegistry registry = ServiceLocator.getAdapterRegistry();
            registry.adapterMap.put("nf_google_cmp_lib", ConsentManager.instance);// register
        }

        ConsentManager.instance.showAd(this,
                0
                , new AdEventCallback() {
                    @Override
                    public final void onCallBack(int action, String result) {
                        // Any other action value leaves every SDK unstarted, while the delayed
                        // check below still runs.
                        if (action == 1
                                || action == 2
                                || action == 3)
                        {
                            AppActivity activity = AppActivity.this;
                            // 启动数据SDK; 启动广告SDK
                            FirebaseManager.initialize(activity, new EventBus(5));
                            // 初始化广告控制器
                            AdManager.getInstance().setListener(new AdEventListener());// 事件监听
                            // Init is called after the listener is set, so the listener is
                            // attached for anything Init reports.
                            AdManager.getInstance().Init(activity, true);

                            // 初始化 其他SDK
                            SingularMgr.initialize(activity);

                            // Crashlytics
                            FBCrashlytics.initialize(activity);
                        }
                    }
                });

        System.out.println(">>> doDelayCheckInitFinish ");
        Runnable runnable = new InitFinishChecker(AppActivity.this);
        Handler handler = new Handler(Looper.getMainLooper());
        // The 1500 ms delay counts from setup, not from the consent callback, so the check may run
        // before the SDKs have started.
        handler.postDelayed(runnable, 1500L);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    // ----------------------------------------------------------------------------
    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // 调用自己实现的静态函数
        AppSettings.handlePermissionsResult(this,
                requestCode,
                permissions,
                grantResults);
        // Only the request code goes to Unity, as text (request 1 becomes "1"); permissions and
        // grant results are handled by AppSettings above.
        UnityPlayer.UnitySendMessage("Platform",
                "OnRequestPermissionsResult",
                String.valueOf(requestCode));
    }

    // ----------------------------------------------------------------------------
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    // ----------------------------------------------------------------------------
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The flag is cleared before the base onCreate runs, on every creation of the activity.
        initFinished = false;
        super.onCreate(savedInstanceState);
        // The ad containers (banner, native, native banner) go over the game's view.
        AdManager.setAdLayout(this);
    }

    // ----------------------------------------------------------------------------
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sent as "requestCode|resultCode"; for example request 7 with RESULT_OK (-1) gives
        // "7|-1".
        UnityPlayer.UnitySendMessage("Platform",
                "OnActivityResult",
                requestCode + "|" + resultCode);
    }
}
