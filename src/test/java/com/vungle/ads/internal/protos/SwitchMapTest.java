/*
 * Rebuilds the expected switch map by giving each listed MethodToInvoke constant its position plus
 * one at the index of its ordinal, then compares it with the array that a_2 holds.
 */
package com.vungle.ads.internal.protos;

import static org.junit.Assert.assertArrayEquals;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

import org.junit.Test;

/** The switch map numbers protobuf-javalite's MethodToInvoke constants 1 to 7 in the order of the generated switch. */
public class SwitchMapTest {
    @Test
    public void mapsEachConstantToItsCase() {
        String[] order = {"NEW_MUTABLE_INSTANCE", "NEW_BUILDER", "BUILD_MESSAGE_INFO", "GET_DEFAULT_INSTANCE", "GET_PARSER",
                "GET_MEMOIZED_IS_INITIALIZED", "SET_MEMOIZED_IS_INITIALIZED"};
        // Sized by values().length so the lengths match even if the enum has more than the seven
        // listed constants; unlisted slots stay 0.
        int[] want = new int[MethodToInvoke.values().length];
        for (int i = 0; i < order.length; i++) want[MethodToInvoke.valueOf(order[i]).ordinal()] = i + 1;
        assertArrayEquals(want, a_2.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke);
    }
}
