/*
 * Holds the label and the section object for a row that offers to show a whole section.
 */
package ru.pelrorex.modules.feed.ui.items.sections

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R

class SectionShowAllItem<Section>(
    val text: String,
    val section: Section
): Item() {
    companion object {
        val VIEW_TYPE = R.layout.item_section_show_all
    }
}
