/*
 * Supplies one extra tag page, made of a salary tab title from string resources paired with a
 * posts list fragment for the "salarycap" source that is labelled as a tournament screen for
 * analytics.
 */
package ru.pelrorex.modules.match.ui

import androidx.fragment.app.Fragment

import javax.inject.Inject

import ru.pelrorex.modules.core.analytics.TagScreens
import ru.pelrorex.modules.core.applinks.AppLink
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.feed.ui.fragments.PostsListFragment
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.activities.TagCustomPagesProvider

class NbaCustomPagesProvider @Inject constructor(private val resourceManager: ResourceManager) : TagCustomPagesProvider {

    override fun getTitles(): Array<String> = arrayOf(resourceManager.getString(R.string.tab_salary))

    override fun getFragments(): Array<Fragment> {
        return arrayOf<Fragment>(
                PostsListFragment.newInstance("salarycap", "blog_posts_source",
                        TagScreens.getScreenName(TagScreens.Type.TOURNAMENT, "salaries", 1685179L, false))
        )
    }

    /**
     * This count must match the sizes of both arrays above, which hold one entry each.
     */
    override fun getCount(): Int = 1

    /**
     * Returns -1 for every app link, so no link selects this page.
     */
    override fun getPageIndex(appLink: AppLink): Int = -1
}
