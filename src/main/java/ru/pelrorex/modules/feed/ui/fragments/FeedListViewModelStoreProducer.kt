/*
 * Supplies a ViewModelStore by asking a wrapped producer for its owner.
 */
package ru.pelrorex.modules.feed.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class FeedListViewModelStoreProducer(private val ownerProducer: Function0<*>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * The producer is re-run on every call, and a result that is not a ViewModelStoreOwner throws
     * ClassCastException.
     */
    override fun invoke(): ViewModelStore = (this.ownerProducer() as ViewModelStoreOwner).viewModelStore
}
