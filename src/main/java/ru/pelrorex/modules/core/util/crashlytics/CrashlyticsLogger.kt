/*
 * Every method sends its values through the one Callback that init stores. The named helpers only
 * pick fixed key names and build the values, then go through logCustomKey. Until init runs,
 * callback is null and each call does nothing, so reports from that time are lost.
 */
package ru.pelrorex.modules.core.util.crashlytics

import android.os.Build

/**
 * Keys and non-fatal errors for crash reports. The app hands in the reporter through [init];
 * before that every call is dropped.
 */
object CrashlyticsLogger {

    /**
     * What sends the values to the crash reporter.
     */
    interface Callback {
        fun setCustomKey(key: String, value: String)
        fun recordException(throwable: Throwable)
        fun setUserId(userId: String)
    }

    private const val KEY_ADS_ENABLED = "ADS_ENABLED"
    private const val KEY_LAST_EVENT = "LAST_ANALYTICS_EVENT"
    private const val KEY_LAST_EVENT_VALUE = "LAST_ANALYTICS_EVENT_VALUE"
    private const val KEY_LAST_EVENT_SCREEN = "LAST_ANALYTICS_EVENT_SCREEN"
    private const val KEY_DEVICE = "DEVICE"
    private const val KEY_OS_VERSION = "OS_VERSION"
    private const val KEY_CURRENT_SCREEN = "CURRENT_SCREEN"

    @Volatile
    private var callback: Callback? = null

    @JvmStatic
    fun init(callback: Callback) {
        this.callback = callback
    }

    @JvmStatic
    fun logCustomKey(key: String, value: String?) {
        // Kotlin's toString on a null value gives the text "null", so a missing value is still
        // stored under its key.
        callback?.setCustomKey(key, value.toString())
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        callback?.recordException(throwable)
    }

    @JvmStatic
    fun setUserId(userId: String) {
        callback?.setUserId(userId)
    }

    @JvmStatic
    fun logAdsEnabled(enabled: Boolean) {
        logCustomKey(KEY_ADS_ENABLED, enabled.toString())
    }

    @JvmStatic
    fun logLastAnalyticsEvent(event: String?, value: String?, screen: String?) {
        // Three separate keys are written. A null event, value or screen is stored as "null"
        // rather than skipped.
        logCustomKey(KEY_LAST_EVENT, event)
        logCustomKey(KEY_LAST_EVENT_VALUE, value)
        logCustomKey(KEY_LAST_EVENT_SCREEN, screen)
    }

    @JvmStatic
    fun logCurrentScreen(screen: String?) {
        logCustomKey(KEY_CURRENT_SCREEN, screen)
    }

    @JvmStatic
    fun logDeviceParams() {
        logCustomKey(KEY_DEVICE, "${Build.MANUFACTURER} ${Build.MODEL}")
        // An OS release of "13" with SDK level 33 is stored as "13 (33)".
        logCustomKey(KEY_OS_VERSION, "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})")
    }
}
