/*
 * Pooled object type that declares no state of its own.
 */
package com.nf.util;

import com.alibaba.fastjson.JSONObject;

import pool.PooledObject;

public class NFFastJson extends PooledObject {

	public NFFastJson() {
		new JSONObject ();
	}

}
