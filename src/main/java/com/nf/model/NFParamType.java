package com.nf.model;

import serial.JsonField;

/**
 * Typed parameter value mapped from JSON fields Type and Value.
 */
public class NFParamType {
    @JsonField(name = "Type")
    public int Type;
    @JsonField(name = "Value")
    public String Value; // 参数值string
}
