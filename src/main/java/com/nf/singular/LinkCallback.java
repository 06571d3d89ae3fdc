/*
 * Receives Singular's resolved deep link and only logs the link and its passthrough.
 */
package com.nf.singular;

import com.singular.sdk.SingularLinkHandler;
import com.singular.sdk.SingularLinkParams;

import app.util.Logger;

/**
 * Singular's resolved-link callback for target (the SingularMgr); it logs the deep link and its
 * passthrough.
 */
public final class LinkCallback implements SingularLinkHandler {
    public final Object target;

    public LinkCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onResolved(SingularLinkParams params) {
        // Both values go to the log as returned, and nothing is stored or passed on.
        Logger.debug("nf_singular_lib", "singular link: ", params.getDeeplink(), " passthrough: ", params.getPassthrough());
    }
}
