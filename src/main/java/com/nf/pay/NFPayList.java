/*
 * Groups NFPayData records under one type code for fastjson, with Get, addData and size passing
 * straight through to the list.
 */
package com.nf.pay;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class NFPayList {
    @JSONField(name = "mType")
    public int mType;

    @JSONField(name = "mValue")
    public List<NFPayData> mValue = new ArrayList();

    public NFPayData Get(int i) {
        // i must lie in 0 to size()-1, or List.get throws IndexOutOfBoundsException.
        return mValue.get(i);
    }

    public void addData(NFPayData payData) {
        mValue.add(payData);
    }

    public int size() {
        return mValue.size();
    }
}
