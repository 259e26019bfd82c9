package ru.pelrorex.modules.feed.extended.ui.fragments.index

/**
 * Forwards world cup card clicks from the feed adapter to the fragment.
 */
internal class WorldCupClickListener(
  private val fragment: IndexFeedFragment,
) : Function0<Unit> {

  /**
   * There is no argument here, since the world cup card carries no per-item data.
   */
  override fun invoke() {
    fragment.onWorldCupClick()
  }
}
