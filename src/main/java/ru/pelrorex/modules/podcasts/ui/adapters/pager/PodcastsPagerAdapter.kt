/*
 * Backs a ViewPager2 with two pages: the podcasts list and a feed of posts from the podcasts blog
 * source. A position maps through tabs to a PodcastsTabId, which also yields the page title and
 * app link, and getTabPosition does the reverse lookup. FragmentStateAdapter creates page
 * fragments on demand and keeps their saved state.
 */
package ru.pelrorex.modules.podcasts.ui.adapters.pager

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.feed.cache.params.PostsBlogSourceParams
import ru.pelrorex.modules.feed.cache.posts.PostsBlogSource
import ru.pelrorex.modules.feed.ui.fragments.FeedListFragment
import ru.pelrorex.modules.podcasts.applinks.PodcastsApplinks
import ru.pelrorex.modules.podcasts.ui.fragments.PodcastsListFragment
import ru.pelrorex.modules.podcasts.util.PodcastsTabId

class PodcastsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The context is captured at construction, so requireContext throws if the fragment is not yet
     * attached.
     */
    private val ctx: Context = fragment.requireContext()
    /**
     * The list order fixes the positions, with LIST at 0 and FEED at 1, and every position-based
     * method depends on it.
     */
    private val tabs = listOf(PodcastsTabId.LIST, PodcastsTabId.FEED)

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        val id: PodcastsTabId = tabs[position]
        // The when is exhaustive over the enum, so adding a PodcastsTabId value fails to compile
        // until a branch is added here.
        val fragment: BaseFragment = when (id) {
            PodcastsTabId.LIST -> {
                PodcastsListFragment.newInstance()
            }
            PodcastsTabId.FEED -> {
                // The feed page reads the "podcasts" blog source and receives the app link for its
                // own position.
                FeedListFragment.newInstance(
                    PostsBlogSource::class.java, PostsBlogSourceParams("podcasts"),
                    DocType.BLOG_POST, getAppLink(position), standalone = false
                )
            }
        }

        return fragment
    }

    /**
     * Any position outside 0..1 throws IndexOutOfBoundsException from the list lookup.
     */
    fun getPageTitle(position: Int): CharSequence {
        val id: PodcastsTabId = tabs[position]
        return ctx.getString(id.titleResId)
    }

    fun getAppLink(position: Int): AppLink {
        val id: PodcastsTabId = tabs[position]
        return PodcastsApplinks.Podcasts(id)
    }

    fun getTabPosition(tab: PodcastsTabId): Int {
        // Returns -1 for a tab that is not in the list, which callers must check before using it
        // as a page index.
        return tabs.indexOf(tab)
    }

}
