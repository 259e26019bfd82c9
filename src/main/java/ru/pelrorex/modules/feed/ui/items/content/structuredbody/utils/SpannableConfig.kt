/*
 * Holds one span's settings: its kind, link target, character range and Android span flags.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody.utils

import android.text.Spanned

class SpannableConfig(
    val type: SpannableType = SpannableType.CLICKABLE,
    val href: String = "",
    val startIndex: Int = 0,
    val endIndex: Int = 0,
    val spanType: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
)
