package ru.pelrorex.modules.feed.extended.ui.fragments.index

/**
 * Forwards Winline free-casts card clicks from the feed adapter to the fragment.
 */
internal class WinlineFreeCastsClickListener(
  private val fragment: IndexFeedFragment,
) : Function1<String, Unit> {

  /**
   * The url comes from the clicked card and is handed on unchanged.
   */
  override fun invoke(url: String) {
    fragment.onWinlineFreeCastsClick(url)
  }
}
