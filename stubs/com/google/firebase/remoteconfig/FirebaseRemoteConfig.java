// Stand-in for Firebase Remote Config (not served): the fetch fails offline, so the defaults
// stay the active values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (values) {
            values.putAll(defaults);
        }
        return Task.forResult(null);
    }

    /**
     * The settings are ignored here, while the real class applies them to later fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Task.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Task.forException(new IOException("no network: remote config not fetched"));
    }

    public boolean getBoolean(String key) {
        Object value;
        synchronized (values) {
            value = values.get(key);
        }
        return value instanceof Boolean ? (Boolean) value : value != null && Boolean.parseBoolean(value.toString());
    }

    public long getLong(String key) {
        Object value;
        synchronized (values) {
            value = values.get(key);
        }
        // Only Number values give a value here, and others give 0; the real class also parses
        // numeric strings.
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
