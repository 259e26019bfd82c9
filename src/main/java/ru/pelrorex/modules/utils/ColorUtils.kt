/*
 * Adds a leading '#' to color strings and parses them. parseColor returns defaultValue when the
 * string is null, empty or rejected by Color.parseColor.
 */
package ru.pelrorex.modules.utils

import android.graphics.Color

object ColorUtils {
    fun toHexFormat(color: String?): String? {
        if (color.isNullOrEmpty()) return color
        return if (color[0] == '#') color else "#$color"
    }

    fun parseColor(color: String?, defaultValue: Int): Int {
        if (color.isNullOrEmpty()) return defaultValue
        return try {
            Color.parseColor(color)
        } catch (error: IllegalArgumentException) {
            defaultValue
        }
    }
}
