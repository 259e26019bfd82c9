/*
 * Defines the podcasts screen's tabs, each with a path string and a title string resource.
 */
package ru.pelrorex.modules.podcasts.util

import androidx.annotation.StringRes
import ru.pelrorex.modules.podcasts.R

enum class PodcastsTabId(val path: String, @StringRes val titleResId: Int) {
    LIST("list", R.string.sidebar_podcasts),
    FEED("feed", R.string.new_releases);

    companion object {

        /**
         * Matches the path ignoring case and returns null when no tab has that path.
         */
        fun byPath(path: String): PodcastsTabId? =
            values().find {it.path.equals(path, true)}
    }
}
