/*
 * Resolves a ViewModelStore lazily from whatever owner the producer returns at call time.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: Function0<Any>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // A value that is not a ViewModelStoreOwner makes this cast throw ClassCastException.
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
