/*
 * Builds the custom page view model through the fragment's injected factory, passing along the
 * SavedStateHandle that the saved-state machinery prepares from the owner and defaultArgs.
 */
package ru.pelrorex.modules.match.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pelrorex.modules.match.ui.viewmodels.tag.TagCustomPageViewModel

class TagCustomPageSavedStateFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle,
        private val fragment: TagCustomPageFragment
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

   /**
    * The requested key and class are not checked, so the cast assumes the injected factory yields
    * the requested type.
    */
   override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
      return fragment.viewModelFactory.create(handle) as T
   }
}
