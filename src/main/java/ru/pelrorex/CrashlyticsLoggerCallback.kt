/*
 * Forwards each CrashlyticsLogger callback unchanged to the shared FirebaseCrashlytics instance,
 * so custom keys, recorded exceptions and the user id reach the crash reports; the instance is
 * looked up again on every call.
 */
package ru.pelrorex

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger

/**
 * Hands what [CrashlyticsLogger] records to Firebase Crashlytics.
 */
class CrashlyticsLoggerCallback : CrashlyticsLogger.Callback {

    override fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun setUserId(userId: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }
}
