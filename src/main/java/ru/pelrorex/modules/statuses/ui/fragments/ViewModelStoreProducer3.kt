package ru.pelrorex.modules.statuses.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the view model store of the produced owner. */
internal class ViewModelStoreProducer3(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    /**
     * The owner is produced on every call rather than captured, so the current owner's store is
     * always returned.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
