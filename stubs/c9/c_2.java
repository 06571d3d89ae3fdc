// Stand-in for Firebase Remote Config's real-time update listener (firebase-config, obfuscated c9.c_2).
package c9;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public interface c_2 {
    void a(FirebaseRemoteConfigException error);

    void b(a_2 update);
}
