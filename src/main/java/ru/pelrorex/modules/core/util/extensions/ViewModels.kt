package ru.pelrorex.modules.core.util.extensions

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A view model of the owner (this fragment unless [ownerProducer] says otherwise), created by
 * creator with a SavedStateHandle seeded from the fragment's arguments.
 */
inline fun <reified VM : ViewModel> Fragment.savedStateViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = FragmentProvider(this),
    noinline creator: (SavedStateHandle) -> VM
): Lazy<VM> = viewModels(ownerProducer) { SavedStateViewModelFactory(this, arguments, creator) }

/**
 * A view model of this activity, created by creator with a SavedStateHandle seeded from the
 * intent's extras.
 */
inline fun <reified VM : ViewModel> ComponentActivity.savedStateViewModels(
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline creator: (SavedStateHandle) -> VM
): Lazy<VM> = ViewModelLazy(
    VM::class,
    ViewModelStoreProducer { this },
    { SavedStateViewModelFactory(this, intent?.extras, creator) },
    ViewModelCreationExtrasProducer(extrasProducer, this)
)
