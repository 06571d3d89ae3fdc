package com.nf.util;

import la.PoolItem;

import org.json.JSONObject;

/**
 * Pooled item with no fields, so reuse needs no reset.
 */
public class NFJson extends PoolItem {

	public NFJson() {
		new JSONObject ();
	}

}
