/*
 * Builds a saved-state view model factory bound to the fragment and its current arguments.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SavedStateFactoryProducer(
    private val fragment: Fragment,
    private val tagFeedFragment: TagFeedFragment
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val args = fragment.getArguments()
        // When the fragment has no arguments, an empty Bundle is passed instead, so the factory
        // never gets null default args.
        return SavedStateTagFeedViewModelFactory(fragment, args ?: Bundle(), tagFeedFragment)
    }
}
