/*
 * Abstract base for e_2 implementations that holds the dispatcher given at construction, a
 * ConcurrentHashMap that several threads can use, and mutable config and signal fields.
 */
package com.unity3d.scar.adapter.common;

import admodel.AdapterConfig;
import signals.ScarSignals;

import java.util.concurrent.ConcurrentHashMap;

public abstract class i_2 implements e_2 {
    public final ConcurrentHashMap b = new ConcurrentHashMap<>();

    public final c_2<j_2> d;
    public AdapterConfig c;
    public ScarSignals a;

    public i_2(c_2<j_2> dispatcher) {
        this.d = dispatcher;
    }
}
