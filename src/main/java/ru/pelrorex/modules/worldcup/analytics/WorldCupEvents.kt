/*
 * Builds Snowplow structured events labelled "world_cup", using category "other" for banner events
 * and "tags" for onboarding events. Two builders are suspend because they attach a "how" property
 * from Analytics.getPropertiesJson. For example, StartDiscovery(true) sends how = from_second.
 */
package ru.pelrorex.modules.worldcup.analytics

import com.snowplowanalytics.snowplow.event.Structured
import ru.pelrorex.modules.core.analytics.core.Analytics

object WorldCupEvents {

    fun ViewBanner(): Structured = WorldCupEvent("other", "view_banner")

    fun ClickBanner(): Structured = WorldCupEvent("other", "click_banner")

    suspend fun StartDiscovery(isSandwich: Boolean = false): Structured =
        WorldCupEvent("tags", "start_onboarding")
            .property(Analytics.getPropertiesJson("how" to if (isSandwich) "from_second" else "from_first"))

    fun ContinueDiscovery(): Structured = WorldCupEvent("tags", "continue_onboarding")

    suspend fun FinishDiscovery(isClose: Boolean): Structured =
        WorldCupEvent("tags", "finish_onboarding")
            .property(Analytics.getPropertiesJson("how" to if (isClose) "close" else "continue"))

    /**
     * Every builder in this object goes through here, so all its events carry the same label.
     */
    private fun WorldCupEvent(category: String, action: String): Structured =
        Structured(category, action)
            .label("world_cup")
}
