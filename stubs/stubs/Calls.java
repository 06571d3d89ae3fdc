// Stand-in for the obfuscated SDK internals (InMobi, ironSource, Vungle, BidMachine, Pubnative, Unity Ads, exoplayer copies, androidx internals): the one shared recorder of reached members.
package stubs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Calls {
    public static final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private Calls() {
    }

    public static void record(String what, Object... args) {
        StringBuilder sb = new StringBuilder(what);
        sb.append('(');
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(String.valueOf(args[i]));
            }
        }
        sb.append(')');
        log.add(sb.toString());
    }
}
