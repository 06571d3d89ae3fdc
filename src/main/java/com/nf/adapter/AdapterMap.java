/*
 * Names a thread-safe map type from string keys to adapters.
 */
package com.nf.adapter;

import java.util.concurrent.ConcurrentHashMap;

public final class AdapterMap extends ConcurrentHashMap<String, BaseAdapter> {
}
