// Replacement for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served),
// written from the app's RemoteConfig: values set as defaults, values fetched, and the fetched
// values made active by activate(). The Remote Config backend is not part of this setup: its
// stand-in is the set of values published on it ({@link #publish}, empty unless a test publishes
// some), so a fetch brings those and the app otherwise runs on its defaults; activate() reports
// whether the fetched values changed the active ones. Getters read the active value, then the
// default, then the static value (false, 0, "").
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    /** The values published on the Remote Config backend (its stand-in); a fetch brings them. */
    private static final Map<String, String> published = new HashMap<>();

    /** Publishes values on the Remote Config backend's stand-in, as its console does; the app's next fetch gets them. */
    public static synchronized void publish(@NonNull Map<String, String> values) {
        published.putAll(values);
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private boolean fetchedPending;

    FirebaseRemoteConfig() {
    }

    @NonNull
    public synchronized Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            this.defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
        }
        return Tasks.forResult(null);
    }

    /** Fetches the values published on the backend (its stand-in; see the top of the file). */
    @NonNull
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (FirebaseRemoteConfig.class) {
            fetched.clear();
            fetched.putAll(published);
        }
        fetchedPending = true;
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values active; true when that changed the active values. */
    @NonNull
    public synchronized Task<Boolean> activate() {
        if (!fetchedPending) {
            return Tasks.forResult(false);
        }
        fetchedPending = false;
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    /** Every key with an active or default value. */
    @NonNull
    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : defaults.keySet()) {
            all.put(key, getValue(key));
        }
        for (String key : active.keySet()) {
            all.put(key, getValue(key));
        }
        return all;
    }

    @NonNull
    public synchronized FirebaseRemoteConfigValue getValue(@NonNull String key) {
        if (active.containsKey(key)) {
            return new Value(active.get(key), VALUE_SOURCE_REMOTE);
        }
        if (defaults.containsKey(key)) {
            return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        }
        return new Value("", VALUE_SOURCE_STATIC);
    }

    public boolean getBoolean(@NonNull String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(@NonNull String key) {
        return getValue(key).asLong();
    }

    @NonNull
    public String getString(@NonNull String key) {
        return getValue(key).asString();
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @NonNull
        @Override
        public String asString() {
            return value;
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) {
                return 0L;
            }
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) {
                return 0d;
            }
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
            }
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) {
                return false;
            }
            String trimmed = value.trim();
            if (TRUE.matcher(trimmed).matches()) {
                return true;
            }
            if (FALSE.matcher(trimmed).matches()) {
                return false;
            }
            throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
