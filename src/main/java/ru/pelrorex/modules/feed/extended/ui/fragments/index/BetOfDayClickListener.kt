package ru.pelrorex.modules.feed.extended.ui.fragments.index

import ru.pelrorex.modules.feed.extended.ads.custom.betofday.BetOfDayItem

/**
 * Forwards bet-of-day card clicks from the feed adapter to the fragment.
 */
internal class BetOfDayClickListener(
  private val fragment: IndexFeedFragment,
) : Function1<BetOfDayItem, Unit> {

  /**
   * The adapter passes the clicked item itself, so the fragment receives exactly the card that was
   * tapped.
   */
  override fun invoke(it: BetOfDayItem) {
    fragment.onBetOfDayClick(it)
  }
}
