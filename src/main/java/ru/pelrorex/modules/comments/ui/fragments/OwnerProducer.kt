/*
 * Casts the wrapped producer's result to a store owner; any other type throws ClassCastException.
 */
package ru.pelrorex.modules.comments.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
