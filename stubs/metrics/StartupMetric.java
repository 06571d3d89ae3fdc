// Stand-in for Firebase Performance's trace metric message (firebase-perf proto): name, start, duration, children and sessions.
package metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StartupMetric {
    public final String name;
    public final long startTime;
    public final long duration;
    public final List<StartupMetric> children;
    public final List<String> sessions;

    private StartupMetric(Builder builder) {
        name = builder.name;
        startTime = builder.startTime;
        duration = builder.duration;
        children = Collections.unmodifiableList(new ArrayList<>(builder.children));
        sessions = Collections.unmodifiableList(new ArrayList<>(builder.sessions));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        String name;
        long startTime;
        long duration;
        final List<StartupMetric> children = new ArrayList<>();
        final List<String> sessions = new ArrayList<>();

        public Builder setName(String name) {
            // A null name is kept here, whereas a generated protobuf setter for a string field
            // throws NullPointerException.
            this.name = name;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder addChildren(Iterable<? extends StartupMetric> metrics) {
            for (StartupMetric metric : metrics) {
                children.add(metric);
            }
            return this;
        }

        public Builder addSessions(String sessionId) {
            sessions.add(sessionId);
            return this;
        }

        public StartupMetric build() {
            return new StartupMetric(this);
        }
    }
}
