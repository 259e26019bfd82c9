package ru.pelrorex.modules.feed.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Возвращает producer [ViewModelStore] владельца, полученного от [ownerProducer].
 */
internal fun blogViewModelStore(
    ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStore = { ownerProducer().viewModelStore }
