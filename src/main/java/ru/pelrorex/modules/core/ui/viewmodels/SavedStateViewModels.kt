package ru.pelrorex.modules.core.ui.viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels as coreSavedStateViewModels

/**
 * A view model of this fragment made by creator with a SavedStateHandle (see
 * core.util.extensions.savedStateViewModels).
 */
inline fun <reified VM : ViewModel> Fragment.savedStateViewModels(
    noinline creator: (SavedStateHandle) -> VM
): Lazy<VM> = coreSavedStateViewModels(creator = creator)
