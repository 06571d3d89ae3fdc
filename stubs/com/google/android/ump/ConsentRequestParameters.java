// Stand-in for com.google.android.ump.ConsentRequestParameters (Google User Messaging Platform): the request's under-age tag.
package com.google.android.ump;

public final class ConsentRequestParameters {
    /**
     * Stored but has no getter here; the library exposes isTagForUnderAgeOfConsent().
     */
    private final boolean tagForUnderAgeOfConsent;

    ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public static final class Builder {
        boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            this.tagForUnderAgeOfConsent = tag;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
