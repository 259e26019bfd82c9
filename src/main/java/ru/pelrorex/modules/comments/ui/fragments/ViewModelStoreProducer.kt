/*
 * Turns an owner supplier into a ViewModelStore supplier, calling the supplier again on every call
 * with nothing cached.
 */
package ru.pelrorex.modules.comments.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
