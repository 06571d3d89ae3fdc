package com.nf.model;

import androidx.annotation.NonNull;

import serial.JsonField;

import pool.PooledObject;

import json.JsonUtils;

/**
 * Pooled model whose toString is its JSON form.
 */
public class ModelBase extends PooledObject {
    // /////////////////////////////////////////////////////////////////////
    // methods
    // /////////////////////////////////////////////////////////////////////

    @JsonField(serialize = false)
    @NonNull
    public String toJSString() {
        // Produces a single-quoted form and unwraps arrays or objects that were stored as strings.
        // For example {"a":"[1]"} becomes {'a':[1]}.
        String json = toString();
        json = json.replace("\"", "'");
        json = json.replace("'[", "[");
        json = json.replace("]'", "]");
        json = json.replace("'{", "{");
        json = json.replace("}'", "}");
        return json;
    }

    @Override
    @JsonField(serialize = false)
    @NonNull
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
