package ru.pelrorex.modules.profile.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Supplies the view model store of the owner produced on demand
public class ProfileFeedFragmentViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * The owner is resolved on every call, not cached, so the store follows whatever owner the
     * producer currently returns.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
