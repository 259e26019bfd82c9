package ru.pelrorex.modules.match.util

import androidx.annotation.DrawableRes
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.match.R

/**
 * Helpers of the tag page header.
 */
object TagDetailsUtils {

    /** The header background of a sport that has its own; null for the others. */
    @JvmStatic
    @DrawableRes
    fun getDefaultBackground(sportId: Long): Int? = when {
        Categories.isFootball(sportId) -> R.drawable.bg_football_tag
        Categories.isBasketball(sportId) -> R.drawable.bg_basketball_tag
        else -> null
    }
}
