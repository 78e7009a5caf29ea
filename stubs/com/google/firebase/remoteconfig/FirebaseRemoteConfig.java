// Stands in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (not on
// Maven Central): holds no values unless a test sets them. Test switch (not in the real SDK):
// `serverValues`, what the server would send (key -> string value); fetchAndActivate() makes them the
// active values that getValue / remoteConfig["key"] read ("" for a key without value). The instance
// lives for the whole process: a test clears serverValues first.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public final Map<String, String> serverValues = new ConcurrentHashMap<>();
    private volatile Map<String, String> activeValues = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The settings are ignored here, while Firebase Remote Config applies them to later fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>(serverValues);
        boolean activated = !fetched.equals(activeValues);
        activeValues = fetched;
        return Tasks.forResult(activated);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String value = activeValues.get(key);
        return () -> value == null ? "" : value;
    }
}
