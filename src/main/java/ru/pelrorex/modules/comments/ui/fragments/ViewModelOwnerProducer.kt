/*
 * Casts whatever the producer returns to ViewModelStoreOwner, throwing ClassCastException for any
 * other object.
 */
package ru.pelrorex.modules.comments.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
