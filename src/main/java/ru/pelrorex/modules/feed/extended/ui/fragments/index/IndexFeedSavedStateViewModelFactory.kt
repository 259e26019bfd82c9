/*
 * Builds the index feed view model by handing the SavedStateHandle from the saved-state machinery
 * to the fragment's own viewModelFactory.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments.index

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * savedStateHandleSupplier is the defaults Bundle that seeds each new SavedStateHandle; null means
 * no defaults.
 */
class IndexFeedSavedStateViewModelFactory(
  owner: SavedStateRegistryOwner,
  savedStateHandleSupplier: Bundle?,
  private val fragment: IndexFeedFragment,
) : AbstractSavedStateViewModelFactory(owner, savedStateHandleSupplier) {

  /**
   * key and modelClass are ignored; the unchecked cast means callers must request the class the
   * fragment's factory builds.
   */
  override fun <T : ViewModel> create(
    key: String,
    modelClass: Class<T>,
    handle: SavedStateHandle,
  ): T =
    @Suppress("unchecked_cast")
    fragment.viewModelFactory.create(handle) as T
}
