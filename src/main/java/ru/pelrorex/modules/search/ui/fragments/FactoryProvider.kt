/*
 * Supplies a new SavedStateFactory on each call, tied to the fragment's saved state and passing an
 * empty Bundle as default state when the fragment has no arguments.
 */
package ru.pelrorex.modules.search.ui.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class FactoryProvider(
    private val fragment: Fragment,
    private val outer: UniversalSearchFragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        SavedStateFactory(fragment, fragment.arguments ?: Bundle(), outer)
}
