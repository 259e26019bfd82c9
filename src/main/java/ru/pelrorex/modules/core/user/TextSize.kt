/*
 * Lists text size presets, each tied to a view id, a stored key and three integer sizes for
 * content, secondary content and titles. Lookup by key ignores case, and both lookups fall back to
 * NORMAL when nothing matches.
 */
package ru.pelrorex.modules.core.user

import androidx.annotation.IdRes

import ru.pelrorex.modules.core.R

enum class TextSize(
    @IdRes val resId: Int,
    val key: String,
    val content: Int,
    val content2: Int,
    val title: Int
) {

    EXTRA_SMALL(R.id.extraSmall, "extra_small", 12, 10, 16),
    SMALL(R.id.small, "small", 14, 12, 18),
    NORMAL(R.id.normal, "normal", 16, 14, 20),
    LARGE(R.id.large, "large", 20, 16, 24),
    EXTRA_LARGE(R.id.extraLarge, "extra_large", 26, 20, 30);

    companion object {

        fun getByKey(key: String): TextSize = values().firstOrNull { it.key.equals(key, true) } ?: NORMAL

        fun byResId(resId: Int) = values().firstOrNull { it.resId == resId } ?: NORMAL

    }

}
