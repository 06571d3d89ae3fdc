package com.nf.util;

import k2.d_2;

import la.PoolItem;

/**
 * Pooled item with no fields, so reuse needs no reset.
 */
public class NFFastJson extends PoolItem {

	public NFFastJson() {
		new d_2 ();
	}

}
