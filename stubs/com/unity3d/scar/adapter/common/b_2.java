// Stand-in for com.unity3d.scar.adapter.common.b_2 (Unity Ads SCAR adapter, the Google Mobile Ads bridge): the error codes the project uses.
package com.unity3d.scar.adapter.common;

public enum b_2 {
    SCAR_NOT_PRESENT,
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR
}
