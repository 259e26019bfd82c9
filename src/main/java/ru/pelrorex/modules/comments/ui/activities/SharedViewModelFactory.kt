/*
 * Creates comments view models through the activity's own factory, with saved-state support from
 * AbstractSavedStateViewModelFactory.
 */
package ru.pelrorex.modules.comments.ui.activities

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SharedViewModelFactory(savedStateRegistryOwner: SavedStateRegistryOwner, bundle: Bundle?, private val activity: FeedCommentsActivity) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, bundle) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Key, class and handle go unused: each call builds from the activity's
        // getCommentsParams() and casts unchecked to T, so only that model's type may be
        // requested.
        return activity.commentsSharedViewModelFactory.create(activity.getCommentsParams()) as T
    }
}
