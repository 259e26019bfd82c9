/*
 * Resolves the view-model store lazily from whatever owner the producer returns.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    /**
     * Calls the producer each time.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
