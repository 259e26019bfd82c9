package ru.pelrorex.modules.core.util

import androidx.annotation.DrawableRes
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.categories.Categories

/**
 * Icons of sports (categories) as the sidebar shows them.
 */
object CategoriesIconUtils {

    /**
     * The sport's own icon; a sport without one gets the default sidebar icon.
     */
    @JvmStatic
    @DrawableRes
    fun getCategoryIcon(categoryId: Long): Int =
        Categories.byId(categoryId)?.iconRes ?: R.drawable.ic_sidebar_default
}
