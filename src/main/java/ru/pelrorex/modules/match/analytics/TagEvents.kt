/*
 * Builds Snowplow structured events in the "tags" category for tag subscriptions and tab changes.
 * Each event carries a JSON string of tag properties from Analytics.getPropertiesJson. The
 * functions are suspend, so they must be called from a coroutine.
 */
package ru.pelrorex.modules.match.analytics

import com.snowplowanalytics.snowplow.event.Structured

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.storage.model.match.TagType

object TagEvents {

    /**
     * The event value is 1.0 when subscribing and 0.0 when unsubscribing; "how" is
     * "from_onboarding" only for onboarding subscriptions.
     */
    suspend fun Subscribe(tagId: Long, tagType: TagType, subscribed: Boolean, fromOnboarding: Boolean): Structured =
        TagEvent("subscribe", Analytics.getPropertiesJson(hashMapOf(
            "tag" to tagId,
            "tag_type" to tagType.value,
            "how" to if (fromOnboarding) "from_onboarding" else ""
        ))).value(if (subscribed) 1.0 else 0.0)

    suspend fun ChangeTab(tagId: Long, tagType: TagType, tab: String?): Structured {
        // The tab may be null and goes into the properties map unchanged.
        return TagEvent("change_tab", Analytics.getPropertiesJson(hashMapOf(
            "tag" to tagId,
            "tag_type" to tagType.value,
            "tab" to tab
        )))
    }

    /**
     * The property is nullable, matching the nullable JSON passed in.
     */
    private fun TagEvent(action: String, property: String?) =
        Structured("tags", action).property(property)
}
