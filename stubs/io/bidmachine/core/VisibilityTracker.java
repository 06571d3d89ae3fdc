// Stand-in for io.bidmachine.core.VisibilityTracker (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.core;

import android.view.View;

public class VisibilityTracker {
    public static class a_2 {
        public static Object l(View a) {
            stubs.Calls.record("io.bidmachine.core.VisibilityTracker.a_2.l", a);
            return null;
        }
    }
}
