/*
 * Pages article feed lists with an "all" tab, plus a "personal" tab only when the user is
 * authorized and showPersonal is set. Tabs are worked out again on each access, so position-based
 * calls depend on the auth state at call time. switchCategory stores the category id and looks up
 * the category, then asks the pager to refresh. getItem builds a FeedListFragment from the current
 * category id and the tab's source class.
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
import ru.pelrorex.modules.feed.applinks.FeedApplinks
import ru.pelrorex.modules.feed.cache.articles.ArticlesAllSource
import ru.pelrorex.modules.feed.cache.articles.ArticlesPersonalSource
import ru.pelrorex.modules.feed.ui.fragments.FeedListFragment
import ru.pelrorex.modules.feed.util.tabs.ArticleTabId
import ru.pelrorex.modules.storage.model.categories.Category

class ArticlesPagerAdapter(
    private val ctx: Context,
    private val authManager: AuthManager,
    private val categoriesManager: CategoriesManager,
    fm: FragmentManager,
    private val showPersonal: Boolean
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * For example, an authorized user with showPersonal gets [ALL, PERSONAL], and everyone else
     * gets [ALL]. A position valid in one case can be out of range in the other.
     */
    private val tabs: List<ArticleTabId>
        get() = if (authManager.isUserAuthorized && showPersonal) tabsAuthorized else tabsNonAuthorized

    private val tabsAuthorized: List<ArticleTabId> = listOf(ArticleTabId.ALL, ArticleTabId.PERSONAL)
    private val tabsNonAuthorized: List<ArticleTabId> = listOf(ArticleTabId.ALL)
    /**
     * Stays 0 and null until switchCategory is called, so pages made before that get id 0 and a
     * link with no category.
     */
    private var categoryId = 0L
    private var category: Category? = null

    fun switchCategory(categoryId: Long) {
        this.categoryId = categoryId
        // The category is looked up before notifying, so app links built for later pages include
        // it.
        category = categoriesManager.getBlocking(categoryId)
        notifyDataSetChanged()
    }

    /**
     * Indexes tabs directly, so an out-of-range position throws. getTab is the variant that
     * returns null instead.
     */
    override fun getItem(i: Int): FeedListFragment {
        val tabId = tabs[i]
        val c = when (tabId) {
            ArticleTabId.ALL -> ArticlesAllSource::class.java
            ArticleTabId.PERSONAL -> ArticlesPersonalSource::class.java
        }
        val params = CategorySourceParams(categoryId)
        return FeedListFragment.newInstance(c, params, DocType.MATERIAL, getAppLink(i), standalone = false)
    }

    override fun getCount() = tabs.size

    override fun getPageTitle(i: Int): CharSequence = ctx.getString(tabs[i].nameRes)

    fun getAppLink(i: Int): AppLink {
        val tabId = tabs[i]
        return FeedApplinks.ArticlesList(tabId, category)
    }

    /**
     * Returns -1 when the tab is not shown, for example PERSONAL for a guest.
     */
    fun getTabPosition(tab: ArticleTabId) = tabs.indexOf(tab)

    fun getTab(i: Int) = tabs.getOrNull(i)
}
