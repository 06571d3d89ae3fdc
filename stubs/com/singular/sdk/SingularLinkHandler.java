// Stand-in for com.singular.sdk.SingularLinkHandler (Singular attribution SDK): the resolved-link callback.
package com.singular.sdk;

public interface SingularLinkHandler {
    void onResolved(SingularLinkParams params);
}
