/*
 * Carries the parameters of one push-server request as a key-to-value map, filled by a fluent
 * Builder. PushRequestSerializer turns the map into JSON. It writes every key listed in
 * REQUIRED_PARAMETERS and only those OPTIONAL_PARAMETERS keys that were actually set. TypesHolder
 * wraps the per-event-type on/off flags so that they get their own JSON adapter.
 */
package ru.pelrorex.push;

import java.util.HashMap;
import java.util.Map;

import ru.pelrorex.push.obj.StringBooleanPair;

public class PushRequest {

    /**
     * These keys are always written by the serializer, even when the builder never set them.
     * UNSUBSCRIBE_ALL and SUBSCRIBE requests, for instance, set only the token.
     */
    static final String [] REQUIRED_PARAMETERS = {
            "platform",
            "token",
            "language",
            "locale",
            "timezone",
    };

    /**
     * These keys are written only when present in the map; keys outside both lists are never
     * serialized.
     */
    static final String [] OPTIONAL_PARAMETERS = {
            "events",
            "fav_teams",
            "types",
            "sandbox",
            "fav_teams_rm",
            "events_rm",
    };

    private final transient Map<String, Object> map;

    /**
     * The built request keeps the builder's map itself rather than a copy, so later calls on the
     * same builder would change this request too. "platform" is always set here, replacing any
     * earlier value.
     */
    private PushRequest(Builder builder) {
        map = builder.map;
        map.put("platform", "GCM");
    }

    boolean hasKey(String key) {
        return map.containsKey(key);
    }

    Object get(String key) {
        return map.get(key);
    }

    /**
     * Holds the per-event-type flags as name and boolean pairs; the serializer turns them into a
     * JSON object keyed by type name.
     */
    public static class TypesHolder {

        private final StringBooleanPair [] stringBooleanPairs;

        private TypesHolder(StringBooleanPair [] stringBooleanPairs) {
            this.stringBooleanPairs = stringBooleanPairs;
        }

        public StringBooleanPair [] getStringBooleanPairs() {
            return stringBooleanPairs;
        }
    }

    public static class Builder {

        private final Map<String, Object> map;

        public Builder() {
            this.map = new HashMap<>();
        }

        /**
         * Builds one flag for every PushEventType. Each flag is true only if enabled is true and
         * the type's preference key reads true. When enabled is false the preferences are not read
         * at all and every flag is false. For example, with pushes enabled and only match_goal
         * set, only the type mapped to that key is true.
         */
        public Builder initTypes(boolean enabled, PushPreferences prefs) {
            final PushEventType [] values = PushEventType.values();
            final StringBooleanPair [] pairs = new StringBooleanPair[values.length];

            for (int i = 0; i < pairs.length; i++) {
                final PushEventType eventType = values[i];
                final boolean value = enabled && prefs.get(eventType.getPreferenceKey());
                pairs[i] = new StringBooleanPair(eventType.name(), value);
            }

            map.put("types", new TypesHolder(pairs));
            return this;
        }

        /**
         * Each setter overwrites any earlier value for its key, so the last call wins.
         */
        public Builder setToken(String token) {
            put("token", token);
            return this;
        }

        public Builder setSandbox(boolean sandbox) {
            put("sandbox", sandbox);
            return this;
        }

        public Builder setRemoveFavoriteTeams(boolean removeFavoriteTeams) {
            put("fav_teams_rm", removeFavoriteTeams);
            return this;
        }

        public Builder setRemoveEvents(boolean removeEvents) {
            put("events_rm", removeEvents);
            return this;
        }

        public Builder setTeamIds(long [] teamIds) {
            put("fav_teams", teamIds);
            return this;
        }

        public Builder setEvents(long [] events) {
            put("events", events);
            return this;
        }

        /**
         * The map stores the language's code string, not the PushLanguage value itself.
         */
        public Builder setLanguage(PushLanguage pushLanguage) {
            put("language", pushLanguage.getCode());
            return this;
        }

        public Builder setLocale(String locale) {
            put("locale", locale);
            return this;
        }

        public Builder setTimeZone(String timeZone) {
            put("timezone", timeZone);
            return this;
        }

        private void put(String key, Object value) {
            map.put(key, value);
        }

        public PushRequest build() {
            return new PushRequest(this);
        }
    }
}
