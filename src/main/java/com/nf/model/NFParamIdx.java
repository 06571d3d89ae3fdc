package com.nf.model;

import serial.JsonField;

/**
 * Indexed parameter value mapped from JSON fields Idx and Value.
 */
public class NFParamIdx {
    @JsonField(name = "Idx")
    public int Idx; // 参数索引
    @JsonField(name = "Value")
    public String Value; // 参数值string
}
