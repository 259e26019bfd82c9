/*
 * Holds a show-more row for a section, including whether loading is in progress. Rows with the
 * same section are one entry, and any change in the text or the progress flag counts as new
 * content.
 */
package ru.pelrorex.modules.feed.ui.items.sections

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed.R

data class SectionShowMoreItem<Section>(
    val text: String,
    val section: Section,
    val inProgress: Boolean
) : Item(), DiffItem<SectionShowMoreItem<Section>> {
    companion object {
        val VIEW_TYPE = R.id.view_type_section_show_more
    }

    override fun areItemsTheSame(newItem: SectionShowMoreItem<Section>): Boolean {
        return section == newItem.section
    }

    override fun areContentsTheSame(newItem: SectionShowMoreItem<Section>): Boolean {
        return this == newItem
    }
}
