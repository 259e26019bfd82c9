/*
 * Lists the profile feed sections, each tying a title string, a show-all label and a path segment
 * together.
 */
package ru.pelrorex.modules.profile.ui.model

import androidx.annotation.StringRes
import ru.pelrorex.modules.profile.R

enum class ProfileFeedSection(
        @StringRes val titleResId: Int,
        @StringRes val showAllTextResId: Int,
        val path: String
) {
    POSTS(
            titleResId = R.string.profile_feed_section_posts,
            showAllTextResId = R.string.profile_feed_show_all_posts,
            path = "posts"
    ),
    COMMENTS(
            titleResId = R.string.profile_feed_section_comments,
            showAllTextResId = R.string.profile_feed_show_all_comments,
            path = "comments"
    );

    companion object {
        /**
         * Matching ignores case, so "Posts" and "POSTS" both give POSTS, and an unknown path gives
         * null.
         */
        fun byPath(path: String) = values().find { it.path.equals(path, ignoreCase = true) }
    }
}
