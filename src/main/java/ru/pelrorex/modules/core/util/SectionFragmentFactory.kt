package ru.pelrorex.modules.core.util

import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.storage.model.categories.Category

/**
 * Builds the fragment of a main screen section for a category; a null category is the section
 * without a category.
 */
fun interface SectionFragmentFactory {
    fun buildFragment(category: Category?): BaseFragment
}
