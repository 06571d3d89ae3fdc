/*
 * Fastjson-mapped pair of an integer type and its string value.
 */
package com.nf.model;

import com.alibaba.fastjson.annotation.JSONField;

public class NFParamType {
    @JSONField(name = "Type")
    public int Type;
    @JSONField(name = "Value")
    public String Value; // 参数值string
}
