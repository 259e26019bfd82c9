/*
 * Lists the blog tabs with their path strings and finds a tab by path ignoring case, giving null
 * for an unknown path.
 */
package ru.pelrorex.modules.core.util

enum class BlogTabId(val path: String) {
    FEED("feed"), ABOUT("about");

    companion object {
        fun byPath(path: String): BlogTabId? {
            return BlogTabId.values().firstOrNull { it.path.equals(path, ignoreCase = true) }
        }
    }
}
