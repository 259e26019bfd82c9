/*
 * Lists the kinds of span for structured body text; only CLICKABLE is defined.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody.utils

enum class SpannableType {
    CLICKABLE
}
