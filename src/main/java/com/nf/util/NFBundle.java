/*
 * Pooled holder for an Android Bundle, plus a prefix and an index. obtain takes an instance from
 * ObjectPool, or makes a new one if the pool returns null, then clears or creates the bundle so it
 * starts empty. putTyped stores a string value under a typed key and picks the Bundle type from
 * the key's suffix.
 */
package com.nf.util;

import android.os.Bundle;

import androidx.annotation.NonNull;

import pool.ObjectPool;
import pool.PooledObject;

import app.util.StringUtils;

//数据封装容器
public class NFBundle extends PooledObject {
	public Bundle bundle;
	public String prefix = "";
	public int index;

	public static NFBundle obtain() {
		NFBundle uulog = ObjectPool.obtain(NFBundle.class);
		if (uulog == null) {
			uulog = new NFBundle();
		}
		if (uulog.bundle != null)
			uulog.bundle.clear();
		else
			uulog.bundle = new Bundle();
		return uulog;
	}

	@Override
	@NonNull
	public final String toString() {
		return prefix + ";bundle=" + bundle.toString();
	}

	public final void putTyped(String key, String value) {
		Bundle bundle = this.bundle;
		if (bundle != null) {
			// StringUtils.suffixType chooses the type (1 int, 2 long, 3 double, 4 boolean). The
			// substring then cuts 4, 5, 7 or 5 characters off the end, so the stored key has no
			// suffix. A value that does not parse throws, and any other type keeps the full key as
			// a String.
			int n = key.length ();
			int type = StringUtils.suffixType (key);
			if (type == 1) {
				bundle.putInt (key.substring (0, n - 4), Integer.parseInt(value));
			} else if (type == 2) {
				bundle.putLong (key.substring (0, n - 5), Long.parseLong(value));
			} else if (type == 3) {
				bundle.putDouble (key.substring (0, n - 7), Double.parseDouble (value));
			} else if (type == 4) {
				bundle.putBoolean (key.substring (0, n - 5), Boolean.parseBoolean (value));
			} else {
				bundle.putString (key, value);
			}
		}
	}

}
