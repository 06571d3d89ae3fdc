// Stand-in for com.applovin.impl.mediation.MaxErrorImpl (AppLovin MAX SDK): an error code and message (a test sets one as AppLovinSdk.loadError).
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;

public class MaxErrorImpl implements MaxError {
    private final int code;
    private final String message;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
