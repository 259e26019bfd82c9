/*
 * Builds a saved-state view model factory in which every create call passes the new
 * SavedStateHandle to the activity's in-app update view model factory.
 */
package ru.pelrorex.modules.core.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class SavedStateFactoryProvider(
    private val componentActivity: ComponentActivity,
    private val mainActivity: MainActivity
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    // Intent extras become the default arguments of the saved state handle.
    override fun invoke(): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(
        componentActivity,
        componentActivity.intent?.extras ?: Bundle()
    ) {
        // key and modelClass are not consulted, and the created model is cast unchecked to T.
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return mainActivity.inAppUpdateViewModelFactory.create(handle) as T
        }
    }
}
