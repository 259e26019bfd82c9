package ru.pelrorex.modules.feed.extended.ui.fragments.index

import ru.pelrorex.modules.feed.extended.ui.viewmodels.IndexFeedViewModel

/**
 * Close click handler of the sticker ad view.
 */
internal class StickerCloseClickListener(
  private val viewModel: IndexFeedViewModel,
) : () -> Unit {

  /**
   * Closing the sticker reuses the catfish close call, so both ad views share one close path.
   */
  override fun invoke() {
    viewModel.onCloseCatfishStickerClick()
  }
}
