/*
 * Sends analytics events to a Snowplow collector and attaches user, screen and page entities to
 * them. A tracker is built lazily on first use. It reads a shared list of user entities, which is
 * rebuilt at construction, on every auth state change and when the device id is set. Each public
 * track method turns its input into a Snowplow event and adds per-event contexts before sending.
 * In debug mode it then logs a readable summary. The companion object formats and parses dates in
 * a fixed year-month-day pattern.
 */
package ru.pelrorex.modules.core.analytics.core

import android.content.Context

import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.AbstractEvent
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.globalcontexts.FunctionalGenerator
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext
import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.tracker.InspectableEvent

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.json.JSONObject

import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig

import timber.log.Timber

class SnowplowAnalytics @Inject constructor(
    context: Context,
    private val applicationScope: CoroutineScope,
    private val appConfig: ApplicationConfig,
    private val authManager: AuthManager,
) {

    /**
     * Built on first access, so creating this class does not start Snowplow. The first track or
     * trackScreen call creates the tracker and makes it the default.
     */
    private val tracker: TrackerController by lazy { init(context) }

    /**
     * Replaced as a whole, never mutated in place. The global context generator reads the current
     * list each time an event is built.
     */
    private var globalContextsData: List<SelfDescribingJson> = emptyList()
    /**
     * Written directly by callers, this does not refresh the global contexts. Only setAppmetricaId
     * rebuilds them with the new value.
     */
    var appMetricaDeviceId: String? = null

    init {
        updateGlobalContextsData()

        // Rebuilds the user entity whenever auth state changes, so later events carry the new user
        // id. The collection runs for the lifetime of applicationScope.
        authManager.stateChanges
            .onEach { updateGlobalContextsData() }
            .launchIn(applicationScope)
    }

    private fun init(context: Context): TrackerController {
        val networkConfig = NetworkConfiguration("https://t.pelrorex.ru", HttpMethod.POST)
            .customPostPath("tracker")

        val trackerConfig = TrackerConfiguration(appConfig.appId)
            .base64encoding(false)
            .screenViewAutotracking(false)
            .lifecycleAutotracking(false)
            .diagnosticAutotracking(false)

        val trackerController = Snowplow.createTracker(
            context,
            "appTracker",
            networkConfig,
            trackerConfig
        ).apply {
            // The generator returns globalContextsData as it is when an event is sent, not a copy
            // taken now. Later updates therefore apply to events tracked after setup.
            globalContexts.add(
                "global",
                GlobalContext(object : FunctionalGenerator {
                    override fun apply(event: InspectableEvent): List<SelfDescribingJson> {
                        return globalContextsData
                    }
                })
            )
        }

        Snowplow.setTrackerAsDefault(trackerController)

        return trackerController
    }

    /**
     * Rebuilds the global entity immediately, so the next event includes the device id.
     */
    fun setAppmetricaId(id: String) {
        appMetricaDeviceId = id
        updateGlobalContextsData()
    }

    /**
     * Screen and page contexts must be added before tracker.track, because the event is sent with
     * the contexts it holds at that moment. Logging comes after sending and only reflects what was
     * passed in.
     */
    fun track(event: AbstractEvent, screenName: AppLink?, pageData: Map<String, Any?>? = null) {
        if (event is EmptyEvent) {
            return
        }

        addScreenContext(event, screenName?.toString())
        addPageContext(event, pageData)

        tracker.track(event)

        logEvent(event, screenName?.toString(), pageData)
    }

    fun track(event: SimpleEvent, screenName: AppLink?, pageData: Map<String, Any?>? = null) {
        val emptyEvent = Structured(
            category = "am_event",
            action = event.event
        )

        // A null value leaves the label null rather than the text "null".
        emptyEvent.label = event.value?.toString()

        track(emptyEvent, screenName, pageData)
    }

    fun trackProperty(property: UserProperties, value: Any?) {
        trackProperty(property.appmetricaEventName, value)
    }

    fun trackProperty(name: String, value: Any?) {
        val emptyEvent = Structured(
            category = "am_property",
            action = name
        )

        emptyEvent.label = value?.toString()

        // Property events carry no screen or page context.
        track(emptyEvent, null)
    }

    /**
     * A null name drops the call without tracking. A screen view gets only a page context, never a
     * screen context.
     */
    fun trackScreen(screenName: String?, pageData: Map<String, Any?>?) {
        if (screenName == null) {
            return
        }

        val screenView = ScreenView(screenName)
        addPageContext(screenView, pageData)

        tracker.track(screenView)

        logEvent(screenView, null, pageData)
    }

    private fun updateGlobalContextsData() {
        // Negative ids are clamped, so an id of -1 is sent as user_id 0.
        val data = mutableMapOf<String, Any>(
            "user_id" to authManager.id.coerceAtLeast(0),
        )

        // The key is left out entirely when no device id is known yet.
        appMetricaDeviceId?.let {
            data["device_id_appmetrica"] = it
        }

        globalContextsData = listOf(SelfDescribingJson("iglu:ru.pelrorex/user_data", data))
    }

    /**
     * Does nothing for a null name. Otherwise it appends one screen entity to the event's custom
     * contexts.
     */
    private fun <T : AbstractEvent> addScreenContext(event: T, screenName: String?) {
        if (screenName != null) {
            val screenContext = hashMapOf(
                "screen_name" to screenName
            )

            val entity = SelfDescribingJson("iglu:ru.pelrorex/screen_data", screenContext)

            event.customContexts.add(entity)
        }
    }

    /**
     * Returns at once outside debug mode, so release builds build no log text.
     */
    private fun logEvent(event: AbstractEvent, screenName: String?, pageData: Map<String, Any?>?) {
        if (!appConfig.applicationDebugMode) {
            return
        }

        val text = when (event) {
            is Structured -> buildString {
                append("Structured")
                append("(category = ${event.category}, ")
                append("action = ${event.action}, ")
                append("label = ${event.label}, ")
                append("property = ${event.property}, ")
                append("value = ${event.value})")
            }

            is ScreenView -> buildString {
                append("ScreenView")
                append("(name = ${event.name})")
            }

            is SelfDescribing -> buildString {
                append("SelfDescribing")

                // The payload map is turned into JSON text so the log shows its contents rather
                // than an object reference.
                val json = JSONObject(event.dataPayload).toString()
                append("(payload = ${json})")
            }

            else -> event.toString()
        }

        Timber.d("Snowplow event: $text, SCREEN: $screenName, PAGE_DATA: $pageData")
    }

    private fun <T : AbstractEvent> addPageContext(event: T, pageData: Map<String, Any?>?) {
        // An empty map is skipped just like null, so no empty page entity is sent.
        if (!pageData.isNullOrEmpty()) {
            val entity = SelfDescribingJson("iglu:ru.pelrorex/page_data", pageData)

            event.customContexts.add(entity)
        }
    }

    companion object {
        /**
         * Locale.US keeps the digits ASCII whatever the device locale is. A month of 3 is written
         * as "03".
         */
        private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)

        fun formatDate(date: LocalDate): String {
            return dateTimeFormatter.format(date)
        }

        fun parseDate(string: String): LocalDate {
            return LocalDate.parse(string, dateTimeFormatter)
        }

        /**
         * Returns null instead of throwing when the text does not match the pattern, for example
         * "2024/03".
         */
        fun tryParseDate(string: String): LocalDate? {
            return runCatching { parseDate(string) }.getOrNull()
        }
    }
}
