package ru.pelrorex.modules.feed.extended.ui.fragments.index

import com.snowplowanalytics.snowplow.event.AbstractEvent
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents

/**
 * Builds the analytics event for a tap on a match.
 */
internal class MatchTapEventBuilder(
  private val match: MatchItem,
) : suspend () -> AbstractEvent {

  /**
   * Built lazily when invoked, so the event is only created if tracking actually runs; DEFAULT
   * marks an ordinary tap.
   */
  override suspend operator fun invoke(): AbstractEvent =
    MatchCenterEvents.ClickMatch(match, MatchCenterEvents.MatchClickType.DEFAULT)
}
