/*
 * Opens MainActivity on its "bookmarks" section for "bookmarks" and "views_history" links. The two
 * hosts differ only in which tab is first stored through BookmarksSidebarAdapter.setTabToOpen.
 * That shared setting is written before the intent is returned, so it must be in place by the time
 * the bookmarks screen reads it. FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing
 * MainActivity and clear the activities above it.
 */
package ru.pelrorex.modules.feed.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.feed.config.sidebar.BookmarksSidebarAdapter
import ru.pelrorex.modules.feed.util.tabs.BookmarkTabId

class BookmarksAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        return when (appLink.uri.host) {
            "bookmarks",
            "views_history" -> true

            else -> false
        }
    }

    /**
     * process relies on matches having accepted the link; any other host ends in error and throws.
     */
    override fun process(appLink: AppLink, context: Context): Intent {
        return when (appLink.uri.host) {
            "bookmarks" -> {
                BookmarksSidebarAdapter.setTabToOpen(BookmarkTabId.BOOKMARKS)
                MainActivity.createIntent(context, "bookmarks").apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }

            "views_history" -> {
                BookmarksSidebarAdapter.setTabToOpen(BookmarkTabId.HISTORY)
                MainActivity.createIntent(context, "bookmarks").apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }

            else -> error("")
        }
    }
}
