/*
 * Defines the text scale steps, each tied to a view id and a string key, with a lookup by either
 * one.
 */
package ru.pelrorex.modules.core.user

import androidx.annotation.IdRes
import ru.pelrorex.modules.core.R

enum class TextScale(
    @field:IdRes val resId: Int,
    val key: String
) {
    EXTRA_SMALL(
        R.id.extraSmall,
        "extra_small"
    ),
    SMALL(
        R.id.small,
        "small"
    ),
    NORMAL(
        R.id.normal,
        "normal"
    ),
    LARGE(
        R.id.large,
        "large"
    ),
    EXTRA_LARGE(
        R.id.extraLarge,
        "extra_large"
    );

    companion object {

        private val keyToValue = values().associateBy { it.key }
        private val resIdToValue = values().associateBy { it.resId }

        /**
         * Both lookups use maps built once in the companion, and any unknown key or id gives
         * NORMAL.
         */
        fun getByKey(key: String): TextScale {
            return keyToValue[key] ?: NORMAL
        }

        fun byResId(@IdRes resId: Int): TextScale {
            return resIdToValue[resId] ?: NORMAL
        }
    }

}
