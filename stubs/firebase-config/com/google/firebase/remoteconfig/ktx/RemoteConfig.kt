// Replacement for firebase-config-ktx's entry point (not served): Firebase.remoteConfig is the
// FirebaseRemoteConfig instance (the replacement in stubs/firebase-config).
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
