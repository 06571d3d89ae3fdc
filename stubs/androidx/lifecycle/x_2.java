// Stand-in for an obfuscated androidx.lifecycle internal (the process lifecycle owner, androidx lifecycle-process): records observer registration.
package androidx.lifecycle;

import stubs.Calls;

public final class x_2 {
    /** The process-wide owner. */
    public static final x_2 k = new x_2();
    /** Its lifecycle registry. */
    public final Registry h = new Registry();

    private x_2() {
    }

    public static final class Registry {
        /** Adds an observer: only recorded. */
        public void a(Object observer) {
            Calls.record("androidx.lifecycle.x_2.h.a", observer);
        }
    }
}
