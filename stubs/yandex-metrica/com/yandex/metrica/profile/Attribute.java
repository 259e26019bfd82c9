// Stand-in for Yandex Metrica's profile Attribute: the user profile attributes the app sets.
package com.yandex.metrica.profile;

/**
 * Pairs an attribute key with a value in a UserProfileUpdate; name and notificationsEnabled use
 * fixed keys, and customString uses the caller's key.
 */
public final class Attribute {

    private Attribute() {
    }

    public static StringAttribute name() {
        return new StringAttribute("name");
    }

    public static BooleanAttribute notificationsEnabled() {
        return new BooleanAttribute("notifications_enabled");
    }

    public static StringAttribute customString(String key) {
        return new StringAttribute(key);
    }

    public static final class StringAttribute {
        private final String key;

        StringAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(String value) {
            return new UserProfileUpdate(key, value);
        }
    }

    public static final class BooleanAttribute {
        private final String key;

        BooleanAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(boolean value) {
            return new UserProfileUpdate(key, value);
        }
    }
}
