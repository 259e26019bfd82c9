/*
 * Supplies a ViewModelStore on demand: each invocation calls the owner producer again and returns
 * that owner's store.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SavedStateViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
