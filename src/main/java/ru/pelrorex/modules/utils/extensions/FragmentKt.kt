package ru.pelrorex.modules.utils.extensions

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels as coreSavedStateViewModels

/**
 * Scope of the fragment's view: cancelled when the view is destroyed. Read only while the view
 * exists (from onCreateView to onDestroyView).
 */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

/**
 * Lifecycle of the fragment's view; read only while the view exists.
 */
val Fragment.viewLifecycle: Lifecycle
    get() = viewLifecycleOwner.lifecycle

/**
 * A view model scoped to this fragment, created by creator with the fragment's SavedStateHandle.
 */
inline fun <reified VM : ViewModel> Fragment.savedStateViewModels(
    noinline creator: (SavedStateHandle) -> VM
): Lazy<VM> = coreSavedStateViewModels(creator = creator)

/**
 * A view model scoped to this activity, created by creator with the activity's SavedStateHandle.
 */
inline fun <reified VM : ViewModel> ComponentActivity.savedStateViewModels(
    noinline creator: (SavedStateHandle) -> VM
): Lazy<VM> = coreSavedStateViewModels(creator = creator)
