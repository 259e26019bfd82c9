/*
 * Supplies creation extras: an explicit producer wins when given, otherwise the owner's default
 * extras, or Empty when the owner offers none.
 */
package ru.pelrorex.modules.comments.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is read from the lazy only when no explicit producer is set.
        return extrasProducer?.invoke()
            ?: ownerLazy.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
    }
}
