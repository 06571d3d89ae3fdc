// Stand-in for com.unity3d.scar.adapter.common.c_2 (Unity Ads SCAR adapter, the Google Mobile Ads bridge): type only (the error handler handed to the loaders); no member of it is called.
package com.unity3d.scar.adapter.common;

public interface c_2<T> {
}
