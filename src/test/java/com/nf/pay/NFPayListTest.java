/*
 * Checks that NFPayList survives a fastjson round trip. Parsing fills one entry from the
 * m-prefixed keys, and serialising must give back the identical string.
 */
package com.nf.pay;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class NFPayListTest {
    @Test
    public void roundTripsByAnnotatedNames() {
        String json = "{\"mType\":7,\"mValue\":[{\"mOrderId\":\"GPA.1\",\"mPayId\":4,\"mPayType\":5,\"mPrice\":\"$0.99\","
                + "\"mPriceAmountMicros\":990000,\"mPriceCurrencyCode\":\"USD\",\"mProductId\":\"gems\",\"mPurchaseTime\":1700000000000,"
                + "\"mQuantity\":3,\"mStatus\":2,\"mType\":1}]}";
        NFPayList list = JSON.parseObject(json, NFPayList.class);
        assertEquals(1, list.size());
        assertEquals("gems", list.Get(0).mProductId);
        // Exact string equality means key order and number forms, such as 990000 for
        // mPriceAmountMicros, must come back unchanged.
        assertEquals(json, JSON.toJSONString(list));
    }
}
