package ru.pelrorex.modules.comments.ui.fragments

/** Supplies the view model store of the owner returned by [ownerProducer]. */
class CommentsFragmentViewModelStore(
    private val ownerProducer: () -> Any,
) : () -> androidx.lifecycle.ViewModelStore {
    /**
     * The producer must return a ViewModelStoreOwner; any other object throws ClassCastException
     * here.
     */
    override fun invoke(): androidx.lifecycle.ViewModelStore =
        (ownerProducer() as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
}
