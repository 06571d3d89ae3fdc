// Stand-in for com.unity3d.scar.adapter.common.j_2 (Unity Ads SCAR adapter, the Google Mobile Ads bridge): the base of the SCAR errors; its constructor records the error in stubs.Calls and does nothing more.
package com.unity3d.scar.adapter.common;

public abstract class j_2 {
    public j_2(b_2 code, String message, Object... customArgs) {
        stubs.Calls.record("com.unity3d.scar.adapter.common.j_2.<init>", code, message, java.util.Arrays.toString(customArgs));
    }

    public abstract String getDomain();
}
