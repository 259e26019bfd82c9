package ru.pelrorex.modules.feed.extended.ui.fragments.index

import ru.pelrorex.modules.feed.extended.ui.viewmodels.IndexFeedViewModel

/**
 * Close click handler of the catfish ad view.
 */
internal class CatfishCloseClickListener(
  private val viewModel: IndexFeedViewModel,
) : () -> Unit {

  /**
   * Catfish close goes through the same view model call as the sticker close.
   */
  override fun invoke() {
    viewModel.onCloseCatfishStickerClick()
  }
}
