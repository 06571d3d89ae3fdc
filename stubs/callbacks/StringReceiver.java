// Stand-in for callbacks.StringReceiver (string callback of the bundled ad SDKs): records each reached member in stubs.Calls and does nothing more.
package callbacks;

public class StringReceiver {
    public static void receive(StringReceiver a, String b) {
        stubs.Calls.record("callbacks.StringReceiver.receive", a, b);
    }
}
