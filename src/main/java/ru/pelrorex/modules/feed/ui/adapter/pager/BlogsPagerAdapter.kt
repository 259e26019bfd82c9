/*
 * Pages blog post feeds into "handpicked" and "all" tabs, plus "subscriptions" when the user is
 * authorized and showPersonal is set. The tab list is worked out again on every access, so counts
 * and positions follow the current auth state. switchCategory sets the category id and looks up
 * its category before refreshing. getItem pairs each tab with a source class, the category params,
 * an app link and a feed tab type.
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
import ru.pelrorex.modules.feed.cache.posts.PostsAllSource
import ru.pelrorex.modules.feed.cache.posts.PostsMainSource
import ru.pelrorex.modules.feed.cache.posts.PostsPersonalSource
import ru.pelrorex.modules.feed.ui.fragments.FeedListFragment
import ru.pelrorex.modules.feed.util.tabs.PostsTabId
import ru.pelrorex.modules.storage.model.categories.Category

class BlogsPagerAdapter(
    private val ctx: Context,
    private val authManager: AuthManager,
    private val categoriesManager: CategoriesManager,
    fm: FragmentManager,
    private val showPersonal: Boolean
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * For example, for a guest this is [HANDPICKED, ALL]. Then getTab(2) returns null,
     * getTabPosition(SUBSCRIPTIONS) returns -1, and getItem(2) throws.
     */
    private val tabs: List<PostsTabId> get() = if (authManager.isUserAuthorized && showPersonal) tabsAuthorized else tabsNonAuthorized
    private val tabsAuthorized = listOf(PostsTabId.HANDPICKED, PostsTabId.ALL, PostsTabId.SUBSCRIPTIONS)
    private val tabsNonAuthorized = listOf(PostsTabId.HANDPICKED, PostsTabId.ALL)

    /**
     * Defaults to id 0 and no category until switchCategory runs.
     */
    private var categoryId = 0L
    private var category: Category? = null

    fun switchCategory(categoryId: Long) {
        this.categoryId = categoryId
        category = categoriesManager.getBlocking(categoryId)
        notifyDataSetChanged()
    }

    override fun getItem(i: Int): FeedListFragment {
        val tabId = tabs[i]
        val c = when (tabId) {
            PostsTabId.HANDPICKED -> PostsMainSource::class.java
            PostsTabId.ALL -> PostsAllSource::class.java
            PostsTabId.SUBSCRIPTIONS -> PostsPersonalSource::class.java
        }
        val params = CategorySourceParams(categoryId)
        // Besides the source class, each page gets a feed tab type from the mapping at the end of
        // this class.
        return FeedListFragment.newInstance(c, params, DocType.BLOG_POST, getAppLink(i), standalone = false, feedTabType = tabId.toFeedTabType())
    }

    override fun getCount() = tabs.size

    override fun getPageTitle(i: Int): CharSequence = ctx.getString(tabs[i].nameResId)

    fun getAppLink(i: Int): AppLink {
        val tabId = tabs[i]
        return FeedApplinks.PostsList(tabId, category)
    }

    fun getTab(i: Int) = tabs.getOrNull(i)

    fun getTabPosition(tab: PostsTabId) = tabs.indexOf(tab)

    /**
     * A one-to-one map: HANDPICKED to Main, ALL to All, SUBSCRIPTIONS to Personal. Because the
     * when covers every tab, a new PostsTabId value will not compile until it is mapped here and
     * in getItem.
     */
    private fun PostsTabId.toFeedTabType(): FeedTabType = when (this) {
        PostsTabId.HANDPICKED -> FeedTabType.Main
        PostsTabId.ALL -> FeedTabType.All
        PostsTabId.SUBSCRIPTIONS -> FeedTabType.Personal
    }
}
