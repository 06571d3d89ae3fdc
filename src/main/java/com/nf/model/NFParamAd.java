package com.nf.model;

import serial.JsonField;

/**
 * Ad parameter mapped from JSON by the names in JsonField.
 */
public class NFParamAd {
    @JsonField(name = "Value")
    public String Value;
    @JsonField(name = "Requests")
    public int Requests; // 请求次数
    @JsonField(name = "Delay")
    public double Delay;

    @JsonField(name = "LowValue")
    public String LowValue;
}
