/*
 * Lists the comment sort orders with the path string each one uses. byPath finds one by path,
 * ignoring case, and returns null when nothing matches.
 */
package ru.pelrorex.modules.core.util

enum class CommentsOrder(val path: String) {
    NEW("date_new"),
    OLD("date_old"),
    TOP("best"),
    ACTUAL("actual"),
    RATING("rating");

    companion object {
        fun byPath(path: String): CommentsOrder? {
            return values().firstOrNull { it.path.equals(path, ignoreCase = true) }
        }
    }
}
