/*
 * A pooled base for ad data; Clear() sets the event type back to null before the object is reused.
 */
package com.nf.ad.data;

import pool.PooledObject;

/** Pooled ad data with the event type it reports under. */
public class AdBaseData extends PooledObject {
    public String eventType;

    public void Clear() {
        eventType = null;
    }
}
