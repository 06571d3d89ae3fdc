package com.nf.service;

import common.Logger;
import json.JsonRecord;

public final class ConfigParams {
    public JsonRecord paraObject;
    public JsonRecord otherParams;
    public int testIndex;
    public boolean loaded = false;
        /**
         * Caches the "Other" object on the first call that finds paraObject. Returns "" while
         * neither is available, and retries on each call.
         */
        public final String getParam(String key) {
        if(otherParams == null) {
            JsonRecord local=this.paraObject;
            if (local != null){
                this.otherParams = local.getObject("Other");
            }else{
                Logger.warn("mParaObject is null");
            }
        }
        JsonRecord jsonLocal=this.otherParams;
        if (jsonLocal != null) {
            return jsonLocal.getString(key);
        }else{
            return "";
        }
    }
}
