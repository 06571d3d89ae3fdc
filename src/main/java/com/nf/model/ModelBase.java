/*
 * Pooled base model that prints itself as fastjson JSON and as a single-quoted variant;
 * serialize=false keeps both methods out of that JSON.
 */
package com.nf.model;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import pool.PooledObject;

import com.alibaba.fastjson.JSON;

public class ModelBase extends PooledObject {
    // /////////////////////////////////////////////////////////////////////
    // methods
    // /////////////////////////////////////////////////////////////////////

    @JSONField(serialize = false)
    @NonNull
    public String toJSString() {
        // Example: {"a":"[1]"} becomes {'a':'[1]'} and then {'a':[1]}, unwrapping arrays and
        // objects that were stored as strings.
        String json = toString();
        json = json.replace("\"", "'");
        json = json.replace("'[", "[");
        json = json.replace("]'", "]");
        json = json.replace("'{", "{");
        json = json.replace("}'", "}");
        return json;
    }

    @Override
    @JSONField(serialize = false)
    @NonNull
    public String toString() {
        return JSON.toJSONString(this);
    }
}
