package com.nf.pay;

import annotation.JsonFieldName;

/**
 * JSON keys come from the annotations, so renaming a field leaves its serialized key unchanged
 * unless the annotation changes too.
 */
public class NFPayData {
    @JsonFieldName(name = "mType")
    public int mType;
    @JsonFieldName(name = "mProductId")
    public String mProductId;
    @JsonFieldName(name = "mPrice")
    public String mPrice;
    @JsonFieldName(name = "mPriceCurrencyCode")
    public String mPriceCurrencyCode;
    @JsonFieldName(name = "mPriceAmountMicros")
    public long mPriceAmountMicros;
    @JsonFieldName(name = "mOrderId")
    public String mOrderId;
    @JsonFieldName(name = "mPurchaseTime")
    public long mPurchaseTime = 0L;
    @JsonFieldName(name = "mStatus")
    public int mStatus;
    @JsonFieldName(name = "mQuantity")
    public int mQuantity;
    @JsonFieldName(name = "mPayId")
    public int mPayId;
    @JsonFieldName(name = "mPayType")
    public int mPayType;
}
