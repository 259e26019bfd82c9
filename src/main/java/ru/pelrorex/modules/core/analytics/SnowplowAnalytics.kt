/*
 * Wraps a Snowplow tracker that is created, and set as the default, on the first event. Every
 * event carries a user-data global context, each tracked event can also carry a screen context,
 * and events are logged only in debug mode. The user context list is rebuilt at construction and
 * on every authorization change. The tracker's generator reads the current list when an event is
 * sent, so a new user id applies without recreating the tracker. trackScreenView also records the
 * last screen name.
 */
package ru.pelrorex.modules.core.analytics

import android.content.Context

import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.AbstractEvent
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.globalcontexts.FunctionalGenerator
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext
import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.tracker.InspectableEvent

import javax.inject.Inject

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig

import timber.log.Timber

class SnowplowAnalytics @Inject constructor(
    context: Context,
    private val appConfig: ApplicationConfig,
    private val authManager: AuthManager
) {

    /**
     * Lazy, so no tracker is built until the first track or trackScreenView call; the
     * constructor's context is captured for that moment.
     */
    private val tracker: TrackerController by lazy {
        createTracker(context)
    }

    /**
     * trackScreenView overwrites this even with null, and in that case no event is sent.
     */
    var lastScreen: String? = null
        private set

    private var globalContextsData: List<SelfDescribingJson> = emptyList()

    /**
     * Filling the list here means events carry user data before any authorization change fires.
     * This works because globalContextsData is declared, and so initialised, above this block.
     */
    init {
        updateGlobalContextsData()
        authManager.onAuthorizationStateChanged()
            .subscribe {
                updateGlobalContextsData()
            }
    }

    private fun createTracker(context: Context): TrackerController {
        val networkConfiguration = NetworkConfiguration("https://analytics.newsapp.example", HttpMethod.POST)
            .customPostPath("tracker")

        // Automatic screen, lifecycle and diagnostic tracking is off, so screen views come only
        // from trackScreenView.
        val trackerConfiguration = TrackerConfiguration(appConfig.appId)
            .base64encoding(false)
            .screenViewAutotracking(false)
            .lifecycleAutotracking(false)
            .diagnosticAutotracking(false)

        val result = Snowplow.createTracker(
            context,
            "appTracker",
            networkConfiguration,
            trackerConfiguration,
        )

        // The generator returns whichever list is current. updateGlobalContextsData replaces the
        // whole list rather than editing it, so a send never sees a half-built list.
        result.globalContexts.add("global", GlobalContext(object : FunctionalGenerator {
            override fun apply(event: InspectableEvent): List<SelfDescribingJson> = globalContextsData
        }))

        Snowplow.setTrackerAsDefault(result)

        return result
    }

    fun track(event: AbstractEvent, screenName: String?) {
        // The screen context is appended to the event itself before tracking, so it goes out with
        // that event.
        addScreenContext(event, screenName)
        tracker.track(event)
        logEvent(event, screenName)
    }

    fun trackScreenView(lastScreen: String?) {
        this.lastScreen = lastScreen
        // A null name only clears lastScreen; nothing is tracked or logged.
        val screenView = lastScreen?.let { ScreenView(lastScreen) }
        screenView?.let {
            tracker.track(it)
            logEvent(it, null)
        }
    }

    private fun updateGlobalContextsData() {
        // coerceAtLeast sends a negative id, such as -1, as 0.
        globalContextsData = listOf(
            SelfDescribingJson(
                "iglu:ru.pelrorex/user_data",
                hashMapOf(
                    "user_id" to authManager.id.coerceAtLeast(0L)
                ),
            ),
        )
    }

    private fun <T : AbstractEvent> addScreenContext(event: T, screenName: String?) {
        screenName?.also {
            val screenContext = SelfDescribingJson(
                "iglu:ru.pelrorex/screen_data",
                hashMapOf("screen_name" to it),
            )
            event.customContexts.add(screenContext)
        }
    }

    private fun logEvent(event: AbstractEvent, screenName: String?) {
        // Outside debug mode, no description is built and nothing is logged.
        if (!appConfig.getApplicationDebugMode()) return

        val description = when (event) {
            is Structured -> "Structured(category = ${event.category}, action = ${event.action}, label = ${event.label}, property = ${event.property}, value = ${event.value})"
            is ScreenView -> "ScreenView(name = ${event.name})"
            else -> event.toString()
        }

        Timber.d("Snowplow event: $description, SCREEN: $screenName")
    }

}
