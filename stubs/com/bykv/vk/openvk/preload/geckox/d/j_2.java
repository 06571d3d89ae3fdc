// Stand-in for an obfuscated string helper inside the Pangle SDK (com.bykv): appends a throwable's message to a builder.
package com.bykv.vk.openvk.preload.geckox.d;

import stubs.Calls;

public final class j_2 {
    private j_2() {
    }

    /** Appends the throwable's message to the builder and returns the text. */
    public static String d(Throwable t, StringBuilder sb) {
        Calls.record("com.bykv.vk.openvk.preload.geckox.d.j_2.d", t, sb);
        sb.append(t == null ? null : t.getMessage());
        return sb.toString();
    }
}
