/*
 * Routes analytics to two back ends. Screen views go to StandardAnalytics by legacy name and to
 * SnowplowAnalytics by URI and page data. Events and user properties go only to Snowplow, and
 * profile and registration only to StandardAnalytics. init should run first: it starts the
 * standard services and, in the background, hands Snowplow the AppMetrica device id. The companion
 * turns property maps into JSON on Dispatchers.Default.
 */
package ru.pelrorex.modules.core.analytics.core

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.snowplowanalytics.snowplow.event.AbstractEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.util.AppMetricaUtils
import ru.pelrorex.modules.utils.extensions.logExceptionHandler

/**
 * Для трекинга аналитики используется Snowplow. Можно использовать стандартный класс AbstractEvent для отправки сложных данных,
 * а также простые классы SimpleEvent для отправки простых событий.
 *
 * Двумя основными методами является трекинг события и трекинг экрана.
 */
class Analytics @Inject constructor(
    private val standardAnalytics: StandardAnalytics,
    private val snowplowAnalytics: SnowplowAnalytics,
    private val applicationScope: CoroutineScope
) {

    /**
     * Set on every trackScreen call, including null, so it holds the most recent screen reported
     * here.
     */
    var lastAppLink: AppLink? = null
        private set

    fun init(app: Application) {
        standardAnalytics.init(app)
        applicationScope.launch(logExceptionHandler) {
            // A null id ends the coroutine and leaves Snowplow's current value as it is.
            snowplowAnalytics.appMetricaDeviceId = AppMetricaUtils.getAppMetricaDeviceId() ?: return@launch
        }
    }

    fun track(event: SimpleEvent, link: AppLink? = null, data: Map<String, Any?>? = null) {
        // SimpleEvent has no equals override, so this skips only the EMPTY instance itself, not a
        // new SimpleEvent("").
        if (event == SimpleEvent.EMPTY) return
        snowplowAnalytics.track(event, link, data)
    }

    fun track(event: AbstractEvent, link: AppLink? = null, data: Map<String, Any?>? = null) {
        if (event is EmptyEvent) return
        snowplowAnalytics.track(event, link, data)
    }

    fun track(link: AppLink? = null, data: Map<String, Any?>? = null, event: suspend () -> AbstractEvent) {
        // The builder runs inside the coroutine, and its result goes through the AbstractEvent
        // overload, so an EmptyEvent is still dropped.
        applicationScope.launch {
            track(event.invoke(), link, data)
        }
    }

    fun trackProperty(property: UserProperties, value: Any?) {
        snowplowAnalytics.trackProperty(property, value)
    }

    fun trackProperty(name: String, value: Any?) {
        snowplowAnalytics.trackProperty(name, value)
    }

    fun trackScreen(screen: AppLink?, pageData: Map<String, Any?>? = null) {
        // Null when screen or its uri is null. Both back ends are still called, with null.
        val fragmentUri = screen?.uri?.toString()
        lastAppLink = screen
        standardAnalytics.trackScreen(screen?.asLegacyScreenName())
        snowplowAnalytics.trackScreen(fragmentUri, pageData)
    }

    /**
     * A screen known only by its legacy name, without an app link: only the standard services
     * get it.
     */
    fun trackScreenStart(screenName: String?) {
        standardAnalytics.trackScreen(screenName)
    }

    fun trackUserProfile() {
        standardAnalytics.trackUserProfile()
    }

    fun trackRegistration(userId: String) {
        standardAnalytics.trackRegistration(userId)
    }

    /**
     * Unlike track, this has no EMPTY check, so SimpleEvent.EMPTY reaches Snowplow.
     */
    fun trackDeferred(event: SimpleEvent, screen: AppLink? = null) {
        snowplowAnalytics.track(event, screen)
    }

    /**
     * Kotlin resolves two-argument calls here rather than to the overload with defaults. Passing
     * null data goes back through the EMPTY check.
     */
    fun track(event: SimpleEvent, link: AppLink?) {
        track(event, link, null)
    }

    fun trackScreen(screen: AppLink?) {
        trackScreen(screen, null)
    }

    companion object {

        internal val gson = Gson()

        suspend fun getPropertiesJson(vararg properties: Pair<String, Any?>): String {
            return getPropertiesJson(properties.toMap())
        }

        suspend fun getPropertiesJson(properties: Map<String, Any?>): String {
            return withContext(Dispatchers.Default) {
                gson.toJson(properties, object : TypeToken<Map<String, Any?>>() {}.type)
            }
        }

        /**
         * Encodes a flag numerically, so true gives 1.0 and false gives 0.0.
         */
        fun valueOf(flag: Boolean): Double {
            return if (flag) 1.0 else 0.0
        }
    }
}
