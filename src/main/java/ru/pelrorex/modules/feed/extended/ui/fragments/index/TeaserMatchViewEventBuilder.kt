package ru.pelrorex.modules.feed.extended.ui.fragments.index

import com.snowplowanalytics.snowplow.event.AbstractEvent
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents

/**
 * Builds the view analytics event for a single teaser match.
 */
internal class TeaserMatchViewEventBuilder(
  private val item: MatchItem,
) : suspend () -> AbstractEvent {

  /**
   * Builds a view event, not a click event, for a teaser holding only one match.
   */
  override suspend operator fun invoke(): AbstractEvent =
    MatchCenterEvents.ViewMatch(item)
}
