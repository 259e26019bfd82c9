/*
 * Wraps an owner-producing lambda as a function that returns that owner's ViewModelStore each time
 * it is called.
 */
package ru.pelrorex.modules.settings.ui.fragments.push

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer<VM : ViewModelStoreOwner>(
        private val ownerProducer: () -> VM
) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
