// Stand-in for Yandex Metrica's UserProfileUpdate: one attribute value of a user profile.
package com.yandex.metrica.profile;

public final class UserProfileUpdate {

    final String key;
    final Object value;

    UserProfileUpdate(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
