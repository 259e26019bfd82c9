/*
 * Maps news feed tabs to path segments and title strings; byPath matches case-insensitively, so
 * "TOP" gives MAIN, and returns null for unknown paths.
 */
package ru.pelrorex.modules.feed.util.tabs

import androidx.annotation.StringRes
import ru.pelrorex.modules.feed.R

enum class NewsTabId(val path: String, @StringRes val nameRes: Int) {
    MAIN("top", R.string.tab_main),
    ALL("all", R.string.tab_all),
    PERSONAL("my", R.string.tab_subscriptions);

    companion object {

        fun byPath(path: String): NewsTabId? {
            return values().firstOrNull { it.path.equals(path, ignoreCase = true) }
        }
        
    }

}
