/*
 * Defines the three extra match-center options, each pairing an icon, its tint colour, a label and
 * a path segment, and finds an option again from such a path.
 */
package ru.pelrorex.modules.matchcenter.ui.items

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.pelrorex.modules.match_center.R

enum class MatchCenterExtraOptionsItem(
    @DrawableRes val iconResId: Int,
    @ColorRes val iconColorResId: Int,
    @StringRes val textResId: Int,
    val appLinkPath: String
) {
    FAVORITES(R.drawable.ic_star_filled, R.color.match_center_green, R.string.match_center_option_favorites, "favourite"),
    NOTIFICATIONS(R.drawable.ic_notifications_active_outline_24, R.color.match_center_option_notifications, R.string.match_center_option_notifications, "notifications"),
    DEFAULT_CATEGORY(R.drawable.ic_heart_24, R.color.match_center_option_default_category, R.string.match_center_option_default_category, "section");

    companion object {
        /**
         * Compares against each option's path ignoring case, so "Section" yields DEFAULT_CATEGORY;
         * a path matching no option returns null.
         */
        fun byPath(path: String): MatchCenterExtraOptionsItem? {
            return values().find { it.appLinkPath.equals(path, ignoreCase = true) }
        }
    }
}
