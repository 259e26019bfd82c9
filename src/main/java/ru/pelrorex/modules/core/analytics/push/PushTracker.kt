/*
 * Records analytics for each incoming FCM message. It sends a receive event keyed by message_id,
 * and an AppMetrica receive event when the yamp payload holds a quoted applink. It also sends
 * numbered push events. Those numbers come from four counters in AppPreferences, each starting at
 * 1, and each counter is tracked and incremented only while it is below 10.
 */
package ru.pelrorex.modules.core.analytics.push

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import org.json.JSONObject

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.user.AppPreferences

class PushTracker @Inject constructor(
        private val analytics: Analytics,
        private val config: ApplicationConfig,
        private val prefs: AppPreferences
) {
    /**
     * Built on first use from the configured scheme without synchronization. Group 2 is the lazily
     * matched run of slashes, word characters and hyphens that follows the scheme inside double
     * quotes.
     */
    private val applinkRegex by lazy(LazyThreadSafetyMode.NONE) {
        val scheme = config.appLinkScheme
        Regex("\"($scheme([/\\w\\d_-]+?))\"")
    }

    fun trackPush(message: RemoteMessage) {
        val data = message.data
        val messageId = data["message_id"] ?: ""
        analytics.track(PushEvents.ReceivePush(messageId))
        data["yamp"]?.let(::trackAppmetricaPush)
        trackEvents(data)
    }

    private fun trackAppmetricaPush(appMetricaInfo: String) {
        tryExtractAppmetricaDeeplink(appMetricaInfo)?.let { applink ->
            analytics.track(AppmetricaPushEvents.Receive(applink))
        }
    }

    /**
     * Slashes escaped as \/ in the JSON text are unescaped first so the regex can see the path.
     * The result is null when no quoted applink matches.
     */
    private fun tryExtractAppmetricaDeeplink(json: String): String? {
        return json.replace("\\/", "/")
                .let(applinkRegex::find)
                ?.groupValues
                ?.getOrNull(2)
    }

    /**
     * A missing message_id or yamp counts as empty, and an empty message_id lets the yamp branch
     * run.
     */
    private fun trackEvents(map: Map<String, String>) {
        val messageId = map["message_id"] ?: ""
        val yamp = map["yamp"] ?: ""
        val customPushNum = prefs.adapter.get("push_own_custom", 1)
        val autoPushNum = prefs.adapter.get("push_own_auto", 1)
        val yampNum = prefs.adapter.get("push_yamp", 1)
        val yampParamNum = prefs.adapter.get("push_yamp_with_param", 1)
        // Ids containing "custom" use the custom counter and all other ids use the auto counter.
        // Once the custom counter reaches 10, custom ids fall through to the auto branch.
        if (messageId.length > 0) {
            if (messageId.contains("custom") && customPushNum < 10) {
                analytics.track(PushEvents.PushOwnCustom(customPushNum))
                prefs.adapter.put("push_own_custom", customPushNum + 1)
            } else if (autoPushNum < 10) {
                analytics.track(PushEvents.PushOwnAuto(autoPushNum))
                prefs.adapter.put("push_own_auto", autoPushNum + 1)
            }
        } else if (yamp.length > 0) {
            val json = Gson().fromJson<JSONObject>(yamp, JSONObject::class.java)
            // A "c" key puts its value into the event name and advances the param counter.
            // Otherwise the plain yamp counter is used.
            if (json.has("c") && yampParamNum < 10) {
                val param = json.getString("c")
                analytics.track(PushEvents.YampPushWithParams(param, yampParamNum))
                prefs.adapter.put("push_yamp_with_param", yampParamNum + 1)
            } else if (yampNum < 10){
                analytics.track(PushEvents.YampPush(yampNum))
                prefs.adapter.put("push_yamp", yampNum + 1)
            }
        }
    }

    companion object

}
