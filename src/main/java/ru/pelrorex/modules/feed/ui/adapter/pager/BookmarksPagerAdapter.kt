/*
 * Supplies a ViewPager2 with a bookmarks page, plus a history page when withHistory is set. The
 * fixed pages list maps each position to a fragment, to a localized title, and back from a tab to
 * its position.
 */
package ru.pelrorex.modules.feed.ui.adapter.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.pelrorex.modules.feed.util.tabs.BookmarkTabId

class BookmarksPagerAdapter(fragment: Fragment, withHistory: Boolean) : FragmentStateAdapter(fragment) {

    private val context: Context = fragment.requireContext()

    private val pages: List<BookmarkTabId> = if (withHistory) {
        listOf(
            BookmarkTabId.BOOKMARKS,
            BookmarkTabId.HISTORY
        )
    } else {
        listOf(BookmarkTabId.BOOKMARKS)
    }

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment {
        return pages[position].fragmentFactory()
    }

    fun getPageTitle(position: Int): String {
        return context.getString(pages[position].titleResId)
    }

    fun getPagePosition(page: BookmarkTabId): Int {
        // Returns -1 when the tab is not in pages, such as HISTORY when withHistory is false.
        return pages.indexOf(page)
    }

}
