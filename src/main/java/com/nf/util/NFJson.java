/*
 * Pooled object type with no fields of its own.
 */
package com.nf.util;

import pool.PooledObject;

import org.json.JSONObject;

public class NFJson extends PooledObject {

	public NFJson() {
		new JSONObject ();
	}

}
