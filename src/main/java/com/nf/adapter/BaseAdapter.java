/*
 * Gives adapters no-op lifecycle, init and message hooks to override, plus the activity and
 * parameter-object state they share. Only GetParameterChannel and onDestroy do anything
 * themselves.
 */
package com.nf.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;

import app.util.StringUtils;

public class BaseAdapter extends VersionLogger {
    protected Activity mActivity;
    protected JSONObject mParaObject;
    protected boolean _isDebug;
    protected boolean isInit = false;
    protected String mParameterChannel = "";
    private String mParameter = "";

    public Activity GetActivity() {
        return mActivity;
    }

    /**
     * Builds "_" plus mParameterChannel on the first call and caches it; e.g. channel "gp" yields
     * "_gp". The cached string is never empty after that, so later changes to mParameterChannel
     * are not seen.
     */
    public String GetParameterChannel() {
        if (StringUtils.isEmpty(mParameter)) {
            mParameter = "_" + mParameterChannel;
        }
        return mParameter;
    }

    public void init(Activity activity) {
    }

    public void Init() {
    }

    public void Init(Activity activity) {
    }

    public void init(Application application) {
    }

    @Deprecated
    public void initApplication(Application application) {
    }

    public void Init(Application application) {
    }

    public void initSdk() {
    }

    /**
     * 页面onResume
     */
    public void onResume(Bundle bundle) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public JSONObject ParaObject() {
        return mParaObject;
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onStop() {
    }

    /**
     * Dropping the activity reference lets subclasses that call super release it on destroy.
     */
    public void onDestroy() {
        mActivity = null;
    }

    public void myHandleMessage(Message msg) {
    }

    public void handlePushData(boolean enabled) {
    }
}
