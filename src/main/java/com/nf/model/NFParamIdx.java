/*
 * Fastjson-mapped pair of an integer index and its string value.
 */
package com.nf.model;

import com.alibaba.fastjson.annotation.JSONField;

public class NFParamIdx {
    @JSONField(name = "Idx")
    public int Idx; // 参数索引
    @JSONField(name = "Value")
    public String Value; // 参数值string
}
