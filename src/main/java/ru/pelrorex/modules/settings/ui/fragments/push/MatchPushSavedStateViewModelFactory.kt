/*
 * Adapts a no-argument producer into a saved-state factory, so MatchPushSettingsViewModel can be
 * created through the saved-state view model API.
 */
package ru.pelrorex.modules.settings.ui.fragments.push

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pelrorex.modules.settings.ui.viewmodels.MatchPushSettingsViewModel

class MatchPushSavedStateViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        private val viewModelProducer: () -> MatchPushSettingsViewModel
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Returns the producer's result for any requested class; the key and saved-state handle are
     * not used.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) =
            viewModelProducer() as T
}
