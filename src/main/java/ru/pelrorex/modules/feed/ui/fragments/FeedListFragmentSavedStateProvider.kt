package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

// Builds the saved-state factory from the fragment's arguments, or an empty bundle
class FeedListFragmentSavedStateProvider(private val fragment: Fragment, private val feedListFragment: FeedListFragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke() : ViewModelProvider.Factory {
    // A fragment without arguments still gets a factory, using an empty bundle as default state.
    val args = fragment.arguments ?: Bundle()
    // The fragment serves as the saved-state registry owner.
    return FeedListFragmentSavedStateFactory(fragment, args, feedListFragment)
  }
}
