// Stand-in for Yandex Metrica's UserProfile: the attributes of the user that would be reported.
package com.yandex.metrica.profile;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects updates by key in the order they are applied, and a repeated key keeps its latest
 * value.
 */
public final class UserProfile {

    private final Map<String, Object> attributes;

    UserProfile(Builder builder) {
        attributes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.attributes));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        final Map<String, Object> attributes = new LinkedHashMap<>();

        public Builder apply(UserProfileUpdate update) {
            attributes.put(update.key, update.value);
            return this;
        }

        public UserProfile build() {
            return new UserProfile(this);
        }
    }
}
