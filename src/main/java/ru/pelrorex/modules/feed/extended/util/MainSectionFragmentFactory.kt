/*
 * Maps a main-section category to its fragment: a missing category gives the default index feed, a
 * tag category gives a tag feed for its id, and any other category gives an index feed for its id.
 */
package ru.pelrorex.modules.feed.extended.util

import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.SectionFragmentFactory
import ru.pelrorex.modules.feed.extended.ui.fragments.TagFeedFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.index.IndexFeedFragment
import ru.pelrorex.modules.storage.model.categories.Category

class MainSectionFragmentFactory : SectionFragmentFactory {

    override fun buildFragment(category: Category?): BaseFragment {
        return when {
            category == null -> IndexFeedFragment.newInstance()

            // The null case is checked first, so category is non-null from here on.
            category.isTag -> TagFeedFragment.newInstance(
                category.id,
                true,
                null,
                false
            )

            else -> IndexFeedFragment.newInstance(category.id, true)
        }
    }
}
