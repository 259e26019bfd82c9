/*
 * Defines the posts feed tabs with their path segments and title resources; here "top" selects
 * HANDPICKED, and byPath returns null for a path no tab declares.
 */
package ru.pelrorex.modules.feed.util.tabs

import androidx.annotation.StringRes
import ru.pelrorex.modules.feed.R

enum class PostsTabId(val path: String, @StringRes val nameResId: Int) {

    HANDPICKED("top", R.string.tab_handpicked),
    ALL("all", R.string.tab_all),
    SUBSCRIPTIONS("my", R.string.tab_subscriptions);

    companion object {
        fun byPath(path: String): PostsTabId? {
            return values().firstOrNull { it.path.equals(path, ignoreCase = true) }
        }
    }

}
