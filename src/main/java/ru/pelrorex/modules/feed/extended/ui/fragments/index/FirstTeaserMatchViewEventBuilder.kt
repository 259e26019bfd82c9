package ru.pelrorex.modules.feed.extended.ui.fragments.index

import com.snowplowanalytics.snowplow.event.AbstractEvent
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents

/**
 * Builds the view analytics event for the first match of a teaser pair.
 */
internal class FirstTeaserMatchViewEventBuilder(
  private val pairMatch: Pair<MatchItem, MatchItem>,
) : suspend () -> AbstractEvent {

  /**
   * Only the first match of the pair is reported here; the second match gets no event from this
   * builder.
   */
  override suspend operator fun invoke(): AbstractEvent =
    MatchCenterEvents.ViewMatch(
      pairMatch.first,
    )
}
