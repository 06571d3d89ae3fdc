/*
 * Carries an event's name, a type string and an ordered list of arguments, and is pooled so one
 * instance can be refilled rather than reallocated. The reset and resetData overloads overwrite
 * all three fields in place, clean empties them for reuse, and the typed getters read arguments
 * back by position, returning a default when the index is past the end or the slot holds null.
 */
package com.nf.event;

import com.nf.util.NFBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pool.PooledObject;

import org.json.JSONObject;

public class NFEvent extends PooledObject {
    public String mEventName;

    private final List<Object> mList = new ArrayList<>();

    public String mType;

    public NFEvent() {
    }

    public void clean() {
        mEventName = null;
        mType = null;
        mList.clear();
    }

    /**
     * A slot of another type is cast anyway, so an Integer read through getBool, getDouble or
     * getLong throws ClassCastException instead of returning the default.
     */
    public boolean getBool(int i) {
        return (mList.size() > i && mList.get(i) != null) ? (Boolean) mList.get(i) : false;
    }

    public int getCount() {
        return mList.size();
    }

    public double getDouble(int i) {
        return (mList.size() > i && mList.get(i) != null) ? (Double) mList.get(i) : 0;
    }

    public int getInt() {
        return getInt(0);
    }

    public long getLong(int i) {
        return (mList.size() > i && mList.get(i) != null) ? (long) mList.get(i) : 0;
    }

    public Object getObject() {
        return getObject(0);
    }

    public String getString() {
        return getString(0);
    }

    @Deprecated
    public void reset(String eventName, String type, Object... objList) {
        mEventName = eventName;
        mType = type;
        mList.clear();
        if (objList != null) {
            mList.addAll(Arrays.asList(objList));
        }
    }


    public void resetData(String eventName, String type, final String actionName, NFBundle data) {
        mEventName = eventName;
        mType = type;
        mList.clear();
        // The action name sits at index 0 and the data at index 1, so readers use getString(0) and
        // getObject(1).
        mList.add(actionName);
        mList.add(data);
    }

    public int getInt(int i) {
        return (mList.size() > i && mList.get(i) != null) ? (Integer) mList.get(i) : 0;
    }

    public Object getObject(int i) {
        return (mList.size() > i) ? mList.get(i) : null;
    }

    public String getString(int i) {
        // Non-string values come back through toString(), so a stored 5 gives "5". A stored null
        // gives "".
        return (mList.size() > i && mList.get(i) != null) ? mList.get(i).toString() : "";
    }

    public NFEvent(String eventName, String type, Object... objList) {
        mEventName = eventName;
        mType = type;
        // Passing a lone null as the varargs gives a null array, so the event starts with no
        // arguments.
        if (objList != null) {
            mList.addAll(Arrays.asList(objList));
        }
    }

    public void resetData(String eventName, final String type, final String actionName, JSONObject data) {
        mEventName = eventName;
        mType = type;
        mList.clear();
        mList.add(actionName);
        mList.add(data);
    }


    public NFEvent(String eventName, String type) {
        mEventName = eventName;
        mType = type;
        mList.clear();
    }


    public void resetData(String eventName, final String type, Object data) {
        mEventName = eventName;
        mType = type;
        mList.clear();
        // Unlike the four-value overload, a null here is stored, giving a count of 1 with
        // getObject(0) returning null.
        mList.add(data);
    }

    public void resetData(String eventName, final String type, Object data, Object data1, Object data2, Object data3) {
        mEventName = eventName;
        mType = type;
        mList.clear();
        // Null values are skipped, so later values shift down: resetData(n, t, null, "a", null, 7)
        // stores ["a", 7], and getInt(1) returns 7.
        if (data != null) {
            mList.add(data);
        }
        if (data1 != null) {
            mList.add(data1);
        }
        if (data2 != null) {
            mList.add(data2);
        }
        if (data3 != null) {
            mList.add(data3);
        }
    }
}
