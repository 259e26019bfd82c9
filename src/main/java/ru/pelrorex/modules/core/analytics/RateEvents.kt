/*
 * Builds rating event names from a target and a direction through one formatter, as an event for
 * the rated item or as a plain name for the auth flow.
 */
package ru.pelrorex.modules.core.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.rate.RateDirection
import ru.pelrorex.modules.core.rate.RateTarget
import ru.pelrorex.modules.core.ui.items.RateableItem

object RateEvents {

  fun Rate(item: RateableItem, rateTarget: RateTarget, rateDirection: RateDirection): SimpleEvent {
    val eventName = createRateEventName("%1\$s_rate_%2\$s", rateTarget, rateDirection)
    return SimpleEvent(eventName, item.rateableItemId)
  }

  fun getAuthFlowEventNameForRate(target: RateTarget?, rateDirection: RateDirection): String? {
    // A null target returns null rather than a name.
    return if (target == null) null else createRateEventName("rate_%1\$s/%2\$s", target, rateDirection)
  }

  /**
   * Positional placeholders take target.value then plus or minus; with value x and GOOD, Rate
   * gives x_rate_plus and the auth flow gives rate_x/plus.
   */
  private fun createRateEventName(template: String, target: RateTarget, direction: RateDirection): String {
    val directionName = when (direction) {
      RateDirection.GOOD -> "plus"
      RateDirection.BAD -> "minus"
    }
    return String.format(template, target.value, directionName)
  }

}
