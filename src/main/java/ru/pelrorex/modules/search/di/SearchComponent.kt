/*
 * Declares the injection entry point for the universal search fragment.
 */
package ru.pelrorex.modules.search.di

import ru.pelrorex.modules.search.ui.fragments.UniversalSearchFragment

interface SearchComponent {
    fun inject(fragment: UniversalSearchFragment)
}
