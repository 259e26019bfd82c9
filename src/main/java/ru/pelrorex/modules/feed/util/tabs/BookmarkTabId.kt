/*
 * Lists the bookmark screen tabs, pairing each title string resource with a function that creates
 * that tab's fragment through its newInstance.
 */
package ru.pelrorex.modules.feed.util.tabs

import androidx.fragment.app.Fragment
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.fragments.BookmarksFragment
import ru.pelrorex.modules.feed.ui.fragments.FeedHistoryFragment

enum class BookmarkTabId(val titleResId: Int, val fragmentFactory: () -> Fragment) {
    BOOKMARKS(R.string.title_bookmarks, BookmarksFragment.Companion::newInstance),
    HISTORY(R.string.title_feed_history, FeedHistoryFragment.Companion::newInstance)
}
