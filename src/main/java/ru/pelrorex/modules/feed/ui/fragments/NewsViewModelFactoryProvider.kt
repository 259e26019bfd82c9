/*
 * Wraps NewsViewModelFactory creation in a no-argument function object, tying the saved state to
 * the given fragment.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class NewsViewModelFactoryProvider(
    private val fragment: Fragment,
    private val newsFragment: NewsFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = NewsViewModelFactory(
        fragment,
        fragment.arguments ?: Bundle(),
        newsFragment,
    )
}
