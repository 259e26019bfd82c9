/*
 * Drives a legacy ViewPager over news feed tabs: main and all always, plus personal when the user
 * is authorized and showPersonal is true. The tab list is recomputed on every access from the auth
 * state, so count, titles, app links and fragments all follow the current login. switchCategory
 * stores a category id and its loaded Category, then notifies the pager. New fragments are then
 * built with CategorySourceParams for that id, and app links carry that category.
 */
package ru.pelrorex.modules.feed.ui.adapter.pager

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.pelrorex.modules.core.api.datasource.params.source.CategorySourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.util.FeedTabType
import ru.pelrorex.modules.feed.applinks.FeedApplinks
import ru.pelrorex.modules.feed.cache.news.NewsAllSource
import ru.pelrorex.modules.feed.cache.news.NewsMainSource
import ru.pelrorex.modules.feed.cache.news.NewsPersonalSource
import ru.pelrorex.modules.feed.ui.fragments.FeedListFragment
import ru.pelrorex.modules.feed.util.tabs.NewsTabId
import ru.pelrorex.modules.storage.model.categories.Category

class NewsPagerAdapter(
    private val ctx: Context,
    private val authManager: AuthManager,
    private val categoriesManager: CategoriesManager,
    fm: FragmentManager,
    private val showPersonal: Boolean
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Zero until switchCategory is first called, and passed as-is into CategorySourceParams.
     */
    private var categoryId: Long = 0
    private var category: Category? = null

    private val tabsAuthorized = listOf(
        NewsTabId.MAIN,
        NewsTabId.ALL,
        NewsTabId.PERSONAL
    )

    private val tabsNonAuthorized = listOf(
        NewsTabId.MAIN,
        NewsTabId.ALL
    )

    private val tabs: List<NewsTabId>
        get() = if (authManager.isUserAuthorized && showPersonal) {
            tabsAuthorized
        } else {
            tabsNonAuthorized
        }

    fun switchCategory(categoryId: Long) {
        this.categoryId = categoryId
        // Loads on the calling thread; the result is what getAppLink embeds in each tab's link.
        this.category = categoriesManager.getBlocking(categoryId)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): FeedListFragment {
        val id = tabs[position]
        val dataSourceClass = when(id) {
            NewsTabId.MAIN -> NewsMainSource::class.java
            NewsTabId.ALL -> NewsAllSource::class.java
            NewsTabId.PERSONAL -> NewsPersonalSource::class.java
        }
        val sourceParams = CategorySourceParams(categoryId)
        // Built from the same position, so the fragment's app link matches what getAppLink returns
        // for that tab.
        val appLink = getAppLink(position)
        return FeedListFragment.newInstance(
            dataSourceClass,
            sourceParams,
            DocType.NEWS,
            appLink,
            false,
            feedTabType = id.toFeedTabType()
        )
    }

    override fun getCount() = tabs.size

    override fun getPageTitle(position: Int): CharSequence {
        val res = tabs[position].nameRes
        return ctx.getString(res)
    }

    fun getAppLink(position: Int): AppLink {
        val id = tabs[position]
        return FeedApplinks.NewsList(id, category)
    }

    fun getTabPosition(tab: NewsTabId): Int {
        // Returns -1 when the tab is absent, for example PERSONAL while the user is not
        // authorized.
        return tabs.indexOf(tab)
    }

    fun getTab(position: Int): NewsTabId? {
        // Returns null for an out-of-range position instead of throwing, unlike the other position
        // lookups.
        return tabs.getOrNull(position)
    }

}

private fun NewsTabId.toFeedTabType(): FeedTabType {
    return when (this) {
        NewsTabId.MAIN -> FeedTabType.Main
        NewsTabId.ALL -> FeedTabType.All
        NewsTabId.PERSONAL -> FeedTabType.Personal
    }
}
