package ru.pelrorex.modules.fantasy.runners.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Description: provides the view model store of the produced owner
 */
internal class SavedStateOwnerStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    /**
     * The owner is produced on each call, so the store is read lazily from whatever owner the
     * producer returns.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
