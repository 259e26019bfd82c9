/*
 * Supplies a ViewModelStore taken from an owner that is looked up lazily.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments.index

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class IndexFeedViewModelStoreProducer(
  private val owner: () -> ViewModelStoreOwner,
) : Function0<ViewModelStore> {

  /**
   * The owner lambda runs on every call.
   */
  override fun invoke(): ViewModelStore =
    owner().viewModelStore
}
