/*
 * Checks the two error factories a_2.a and a_2.b. Each must return an error in the GMA domain, and
 * j_2 must be constructed with the error kind, a message naming the placement, and the placement
 * id, ad unit id and message as arguments. The test reads this from the last entry of stubs.Calls.
 */
package com.unity3d.scar.adapter.common;

import static org.junit.Assert.assertEquals;

import adload.AdRequest;

import org.junit.Test;

import stubs.Calls;

public class ScarErrorsTest {
    /** Each error has domain GMA, its code, a message naming the placement, and the ids plus that message as custom args. */
    @Test
    public void notLoadedAndMissingQueryErrors() {
        AdRequest r = new AdRequest();
        r.placementId = "place";
        r.adUnitId = "unit";
        String init = "com.unity3d.scar.adapter.common.j_2.<init>(", m = "Cannot show ad that is not loaded for placement place";
        assertEquals("GMA", a_2.a(r).getDomain());
        assertEquals(init + "AD_NOT_LOADED_ERROR, " + m + ", [place, unit, " + m + "])", Calls.log.get(Calls.log.size() - 1));
        m = "Missing queryInfoMetadata for ad place";
        assertEquals("GMA", a_2.b(r).getDomain());
        assertEquals(init + "QUERY_NOT_FOUND_ERROR, " + m + ", [place, unit, " + m + "])", Calls.log.get(Calls.log.size() - 1));
    }
}
