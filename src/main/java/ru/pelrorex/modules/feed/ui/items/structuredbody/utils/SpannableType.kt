/*
 * Lists the span kinds a SpannableConfig can request; only CLICKABLE exists.
 */
package ru.pelrorex.modules.feed.ui.items.structuredbody.utils

enum class SpannableType {
    CLICKABLE
}
