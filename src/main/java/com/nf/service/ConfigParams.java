/*
 * Holds the loaded config JSON plus load flags, and reads string values from its Other object.
 */
package com.nf.service;

import app.util.Logger;
import com.alibaba.fastjson.JSONObject;

public final class ConfigParams {
    public JSONObject paraObject;
    public JSONObject otherParams;
    public int testIndex;
    public boolean loaded = false;
        /**
         * Caches Other on the first lookup that finds paraObject set. While paraObject is null it
         * logs and returns an empty string, and the next call tries again.
         */
        public final String getParam(String key) {
        if (otherParams == null) {
            if (paraObject != null) {
                this.otherParams = paraObject.getJSONObject("Other");
            } else {
                Logger.warn("mParaObject is null");
            }
        }
        if (otherParams != null) {
            return otherParams.getString(key);
        } else {
            return "";
        }
    }
}
