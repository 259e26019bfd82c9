/*
 * Describes a section header with a title, a section key and one trailing extra. The diff keys
 * rows on the section value and uses data-class equality to compare content.
 */
package ru.pelrorex.modules.feed.ui.items.sections

import androidx.annotation.DrawableRes
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed.R

data class SectionTitle2Item<Section>(
        val title: String,
        val type: Section,
        val extra: Extra
) : Item(), DiffItem<SectionTitle2Item<Section>> {
    companion object {
        val VIEW_TYPE = R.layout.item_section_title_2
    }

    override fun areItemsTheSame(newItem: SectionTitle2Item<Section>): Boolean {
        return type == newItem.type
    }

    override fun areContentsTheSame(newItem: SectionTitle2Item<Section>): Boolean {
        return this == newItem
    }

    /**
     * Chooses what sits beside the title: a button with text and a drawable, a plain label, or
     * nothing through the None singleton.
     */
    sealed class Extra() {
        data class Button(val text: String, @DrawableRes val iconResId: Int) : Extra()
        data class Label(val text: String) : Extra()
        object None : Extra()
    }
}
