// Stand-in for com.ironsource.mediationsdk.testSuite.TestSuiteActivity (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity {
    public static void c(TestSuiteActivity a) {
        stubs.Calls.record("com.ironsource.mediationsdk.testSuite.TestSuiteActivity.c", a);
    }

    public static void d(TestSuiteActivity a) {
        stubs.Calls.record("com.ironsource.mediationsdk.testSuite.TestSuiteActivity.d", a);
    }
}
