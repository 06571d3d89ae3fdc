/*
 * Carries one payment record as plain public fields for fastjson. Each @JSONField name repeats its
 * field name, so the JSON keys keep the m prefix, and renaming a Java field leaves the JSON key
 * unchanged.
 */
package com.nf.pay;

import com.alibaba.fastjson.annotation.JSONField;

public class NFPayData {
    @JSONField(name = "mType")
    public int mType;
    @JSONField(name = "mProductId")
    public String mProductId;
    @JSONField(name = "mPrice")
    public String mPrice;
    @JSONField(name = "mPriceCurrencyCode")
    public String mPriceCurrencyCode;
    @JSONField(name = "mPriceAmountMicros")
    public long mPriceAmountMicros;
    @JSONField(name = "mOrderId")
    public String mOrderId;
    @JSONField(name = "mPurchaseTime")
    public long mPurchaseTime = 0L;
    @JSONField(name = "mStatus")
    public int mStatus;
    @JSONField(name = "mQuantity")
    public int mQuantity;
    @JSONField(name = "mPayId")
    public int mPayId;
    @JSONField(name = "mPayType")
    public int mPayType;
}
