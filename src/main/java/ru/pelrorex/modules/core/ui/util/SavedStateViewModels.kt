package ru.pelrorex.modules.core.ui.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels as coreSavedStateViewModels

/**
 * A view model of this activity made by creator with a SavedStateHandle (see
 * core.util.extensions.savedStateViewModels).
 */
inline fun <reified VM : ViewModel> ComponentActivity.savedStateViewModels(
    noinline creator: (SavedStateHandle) -> VM
): Lazy<VM> = coreSavedStateViewModels(creator = creator)
