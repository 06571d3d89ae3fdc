/*
 * Holds one analytics rule read by fastjson from JSON keys named like the fields. From it the
 * class derives a custom event name and two lists of numbers; each is computed on first use and
 * cached in a transient field. GetEventKey must run, directly or through SetKeyValue, before the
 * Idx and S key variants are filled in.
 */
package com.nf.model;

import java.util.List;

import com.alibaba.fastjson.JSON;

import com.alibaba.fastjson.annotation.JSONField;

import app.util.StringUtils;

public class AnalyticsConfig {
    @JSONField(name = "TimeType")
    public int TimeType = 0;
    @JSONField(name = "TimeValue")
    public int TimeValue = 0;
    @JSONField(name = "ConditionType")
    public int ConditionType = 0;
    /**
     * GetEventKey splits this on comparison and logic operators and rewrites each "ecpm" in it to
     * "#{ecpm}" when it first builds the key.
     */
    @JSONField(name = "Evaluator")
    public String Evaluator = ""; // 包含参数的字符串
    @JSONField(name = "FirebaseValue")
    public String FirebaseValue = "";
    @JSONField(name = "SingularValue")
    public String SingularValue = "";

    @JSONField(name = "EventName")
    public String EventName; // 事件名称
    @JSONField(name = "Status")
    public int Status = 1; // 状态

    /**
     * Stay null while the source string is empty or "[]", so the getters repeat that check on
     * every call and return null.
     */
    private transient List<Double> mFirebaseList;
    private transient List<Double> mSingularList;

    public transient String EventKey; // 缓存的自定义事件名称
    public transient String EventKeyIdx;
    public transient String EventSingularKey;
    public transient String EventSingularKeyIdx;

    /***
     * 格式化自定义事件的事件名称
     */
    public String GetEventKey() {
        // Example: EventName "Ad", TimeType 102 and TimeValue 24 give "AdNew24h"; with
        // ConditionType 50401 and Evaluator "ecpm>0.5" the split gives ["ecpm","0.5"], so the
        // cached key is "AdNew24hEcpm0_5e".
        if (StringUtils.isEmpty(EventKey)) {
            // The builder is shared through StringUtils, so it is emptied before use and again
            // once the key has been taken from it.
            StringBuilder stringBuilder = StringUtils.sharedBuilder;
            stringBuilder.setLength(0);
            stringBuilder.append(EventName);
            if (TimeType == 101) {
                stringBuilder.append("Day");
            } else if (TimeType == 102) {
                stringBuilder.append("New");
                stringBuilder.append(TimeValue);
                stringBuilder.append("h");
            }

            if (ConditionType == 50401) {
                String evaluator = Evaluator;
                stringBuilder.append("Ecpm");
                // A range such as "ecpm>=0.1&&ecpm<0.5" splits into four parts and gives
                // "Ecpm0_1to0_5e"; any other part count adds only "Ecpme". Dots in bounds become
                // underscores.
                String[] splits = evaluator.split("(<=)|(>=)|(>)|(<)|(==)|(&&)|(\\|\\|)");
                if (splits.length == 2) {
                    stringBuilder.append(splits[1].replace('.', '_'));
                } else if (splits.length == 4) {
                    stringBuilder.append(splits[1].replace('.', '_'));
                    stringBuilder.append("to");
                    stringBuilder.append(splits[3].replace('.', '_'));
                }
                stringBuilder.append("e");
                // This runs only while the key is uncached, so later calls do not wrap the
                // evaluator a second time.
                Evaluator = Evaluator.replace("ecpm", "#{ecpm}");
            }
            EventKey = stringBuilder.toString();
            stringBuilder.setLength(0);
        }
        return EventKey;
    }

    // /////////////////////////////////////////////////////////////////////
    // methods
    // /////////////////////////////////////////////////////////////////////
    public List<Double> GetFirebaseList() {
        if (mFirebaseList == null) {
            String firebase = FirebaseValue;
            if (StringUtils.isEmpty(firebase) || firebase.equals("[]")) {
                // 为空
            } else {
                mFirebaseList = JSON.parseArray(FirebaseValue, Double.class);
            }
        }
        return mFirebaseList;
    }

    // ---------------------------------------------------------------
    public List<Double> GetSingularList() {
        if (mSingularList == null) {
            String singular = SingularValue;
            if (StringUtils.isEmpty(singular) || singular.equals("[]")) {
                // 为空
            } else {
                mSingularList = JSON.parseArray(SingularValue, Double.class);
            }
        }
        return mSingularList;
    }

    // ---------------------------------------------------------------
    public void SetKeyValue() {
        // For key "AdDay" the four fields become "AdDay", "AdDayIdx", "AdDayS" and "AdDaySIdx".
        EventKey = GetEventKey();
        EventKeyIdx = EventKey + "Idx";
        EventSingularKey = EventKey + "S";
        EventSingularKeyIdx = EventSingularKey + "Idx";
    }
}
