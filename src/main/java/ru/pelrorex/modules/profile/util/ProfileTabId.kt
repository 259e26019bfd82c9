/*
 * Maps profile tab path strings to tab values, each with its title string resource.
 */
package ru.pelrorex.modules.profile.util

import androidx.annotation.StringRes
import ru.pelrorex.modules.profile.R

enum class ProfileTabId(
    val path: String,
    @StringRes val nameResId: Int
) {
    INFO("info", R.string.profile_info),
    FEED("feed", R.string.profile_feed);

    companion object {
        /**
         * Matching ignores case, so "Feed" yields FEED; an unknown path yields null.
         */
        fun byPath(path: String) = ProfileTabId.values()
            .firstOrNull { it.path.equals(path, ignoreCase = true) }
    }
}
