/*
 * Each call runs ownerProducer anew and returns that owner's store, so resolution stays lazy.
 */
package ru.pelrorex.modules.match.ui.fragments.team

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
