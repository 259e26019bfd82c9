// Replacement for Firebase Remote Config's FirebaseRemoteConfigValue (firebase-config is not
// served): one config value, kept as the string it came as and read as the type asked for.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public interface FirebaseRemoteConfigValue {

    @NonNull
    String asString();

    long asLong();

    double asDouble();

    boolean asBoolean();

    /** Where the value came from: {@link FirebaseRemoteConfig#VALUE_SOURCE_STATIC} and so on. */
    int getSource();
}
