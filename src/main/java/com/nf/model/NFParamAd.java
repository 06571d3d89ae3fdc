/*
 * Fastjson-mapped ad parameter: value, request count, delay and low value.
 */
package com.nf.model;

import com.alibaba.fastjson.annotation.JSONField;

public class NFParamAd {
    @JSONField(name = "Value")
    public String Value;
    @JSONField(name = "Requests")
    public int Requests; // 请求次数
    @JSONField(name = "Delay")
    public double Delay;

    @JSONField(name = "LowValue")
    public String LowValue;
}
