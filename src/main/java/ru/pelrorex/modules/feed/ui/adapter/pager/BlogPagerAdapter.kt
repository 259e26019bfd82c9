/*
 * Pages a single blog into two fixed tabs: its post feed and an about page. createFragment builds
 * each page from the tab at that position. getPageTitle and getAppLink map the same positions to a
 * title and an app link.
 */
package ru.pelrorex.modules.feed.ui.adapter.pager

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.BlogApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.util.BlogTabId
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.cache.params.PostsBlogSourceParams
import ru.pelrorex.modules.feed.cache.posts.PostsBlogSource
import ru.pelrorex.modules.feed.ui.fragments.BlogInfoFragment
import ru.pelrorex.modules.feed.ui.fragments.FeedListFragment

/**
 * blogId is mutable and read each time a page or link is built. Pages created earlier keep the id
 * they were given.
 */
class BlogPagerAdapter(
    fragment: Fragment,
    var blogId: Long,
    private val blogName: String
) : FragmentStateAdapter(fragment) {

    /**
     * requireContext throws unless the fragment is attached, so the adapter must be built after
     * attachment.
     */
    private val context = fragment.requireContext()

    /**
     * List order fixes the positions: FEED is 0 and ABOUT is 1. getTabPosition returns -1 for any
     * other tab.
     */
    private val tabs = listOf(BlogTabId.FEED, BlogTabId.ABOUT)

    override fun createFragment(i: Int): Fragment {
        val tab = tabs[i]
        return when (tab) {
            BlogTabId.FEED -> FeedListFragment.newInstance(
                PostsBlogSource::class.java,
                PostsBlogSourceParams(blogName),
                DocType.BLOG_POST,
                getAppLink(i),
                false
            )
            BlogTabId.ABOUT -> BlogInfoFragment.newInstance(
                blogId = blogId,
                blogName = blogName
            )
        }
    }

    override fun getItemCount() = tabs.size

    /**
     * Unlike the other two methods, this picks the title resource here rather than from the tab
     * value.
     */
    fun getPageTitle(i: Int): CharSequence {
        val resId = when (tabs[i]) {
            BlogTabId.FEED -> R.string.blog_feed
            BlogTabId.ABOUT -> R.string.blog_information
        }
        return context.getString(resId)
    }

    fun getAppLink(i: Int): AppLink {
        val blogTab = tabs[i]
        return BlogApplinks.Blog(blogId, blogTab)
    }

    fun getTabPosition(tabId: BlogTabId) = tabs.indexOf(tabId)
}
