/*
 * Resolves a ViewModelStore lazily: the owner lambda runs again on every invoke, so the store
 * comes from whichever owner it returns then.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Возвращает ViewModelStore владельца, полученного из [ownerProducer].
 */
class OwnerViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
