/*
 * Maps each article feed tab to its URL path segment and title string; byPath finds a tab by path,
 * ignoring case, or returns null.
 */
package ru.pelrorex.modules.feed.util.tabs

import androidx.annotation.StringRes
import ru.pelrorex.modules.feed.R

enum class ArticleTabId(val path: String, @StringRes val nameRes: Int) {
    ALL("all", R.string.tab_all),
    PERSONAL("my", R.string.tab_subscriptions);

    companion object {

        fun byPath(path: String): ArticleTabId? {
            return values().firstOrNull { it.path.equals(path, ignoreCase = true) }
        }

    }

}
