/*
 * Builds adapter errors that always report the GMA domain. The two factories put the placement id,
 * the ad unit id and a formatted message into the custom arguments that go to the j_2 superclass.
 */
package com.unity3d.scar.adapter.common;

import adload.AdRequest;

public final class a_2 extends j_2 {

    /**
     * With no code given, the error uses SCAR_NOT_PRESENT and a null message.
     */
    public a_2(Object... customArgs) {
        super(b_2.SCAR_NOT_PRESENT, null, customArgs);
    }

    public a_2(b_2 errorCode, String message, Object... customArgs) {
        super(errorCode, message, customArgs);
    }

    public static a_2 a(AdRequest placementInfo) {
        String errorMessage = String.format("Cannot show ad that is not loaded for placement %s", placementInfo.placementId);
        // Both factories use the same argument order: placement id, then ad unit id, then the
        // message.
        Object[] customArgs = new Object[]{
                placementInfo.placementId,
                placementInfo.adUnitId,
                errorMessage
        };
        return new a_2(b_2.AD_NOT_LOADED_ERROR, errorMessage, customArgs);
    }

    public static a_2 b(AdRequest placementInfo) {
        String errorMessage = String.format("Missing queryInfoMetadata for ad %s", placementInfo.placementId);
        Object[] customArgs = new Object[]{
                placementInfo.placementId,
                placementInfo.adUnitId,
                errorMessage
        };
        return new a_2(b_2.QUERY_NOT_FOUND_ERROR, errorMessage, customArgs);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }
}
