/*
 * Lists the text size groups, each with a title string resource and a preference key for its size,
 * and resolves a group from an integer attribute value.
 */
package ru.pelrorex.modules.core.user

import androidx.annotation.StringRes
import ru.pelrorex.modules.core.R

enum class TextFamilyGroup(
    private val attributeEnumValue: Int,
    @field:StringRes val titleResId: Int,
    val sizePrefKey: String
) {
    REGULAR(
        0,
        R.string.prefs_fonts_content,
        "text_size_regular"
    ),
    FEED_LIST(
        1,
        R.string.prefs_fonts_title,
        "text_size_feed_list"
    ),
    COMMENTS(
        2,
        R.string.prefs_fonts_comments,
        "text_size_comments"
    );

    companion object {
        private val attrToValue = values().associateBy { it.attributeEnumValue }

        fun byAttributeEnumValue(attributeEnumValue: Int): TextFamilyGroup {
            // Unknown attribute values fall back to REGULAR.
            return attrToValue[attributeEnumValue] ?: REGULAR
        }
    }
}
