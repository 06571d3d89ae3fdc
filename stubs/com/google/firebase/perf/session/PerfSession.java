// Stand-in for Firebase Performance's session (firebase-perf): a session id.
package com.google.firebase.perf.session;

import java.util.UUID;

public final class PerfSession {
    public final String id = UUID.randomUUID().toString().replace("-", "");

    /** The session as the metric records it: its id. */
    public String c() {
        return id;
    }
}
