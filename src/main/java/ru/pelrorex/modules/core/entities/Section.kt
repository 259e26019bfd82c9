package ru.pelrorex.modules.core.entities

import androidx.annotation.StringRes

import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.SectionFragmentFactory
import ru.pelrorex.modules.storage.model.categories.Category

/**
 * A section of the main screen that the toolbar section switcher offers for a category (index
 * feed, statuses...): its title and the factory of its fragment, given as a factory object or as
 * a function. The main section is the one shown without a category title.
 */
class Section(
    @StringRes val title: Int,
    createFactory: SectionFragmentFactory? = null,
    createFactoryKt: ((Category?) -> BaseFragment)? = null,
) {
    var isMain: Boolean = false

    val fragmentFactory: SectionFragmentFactory = createFactory
        ?: createFactoryKt?.let { create -> SectionFragmentFactory { category -> create(category) } }
        ?: throw IllegalArgumentException("Section needs a fragment factory")
}
