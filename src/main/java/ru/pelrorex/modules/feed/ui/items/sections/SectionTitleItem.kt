/*
 * Represents a plain section title row, made directly or from a SectionTitle entity.
 */
package ru.pelrorex.modules.feed.ui.items.sections

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.entities.SectionTitle

class SectionTitleItem(
        val title: CharSequence?,
        val isNeedTopDivider: Boolean = false
) : Item(), DiffItem<SectionTitleItem> {

    override val viewType: Int get() = VIEW_TYPE

    /**
     * Rows are matched by title text, so two sections with equal titles are treated as the same
     * entry.
     */
    override fun areItemsTheSame(newItem: SectionTitleItem): Boolean {
        return title == newItem.title
    }

    /**
     * Only the divider flag is compared here, because the title is already checked by
     * areItemsTheSame.
     */
    override fun areContentsTheSame(newItem: SectionTitleItem): Boolean {
        return isNeedTopDivider == newItem.isNeedTopDivider
    }

    /**
     * Maps the entity's isNeedTopPadding value onto isNeedTopDivider.
     */
    constructor(sectionTitle: SectionTitle) : this(
        title = sectionTitle.title,
        isNeedTopDivider = sectionTitle.isNeedTopPadding
    )

    companion object {
        private val VIEW_TYPE = R.layout.item_section_title
    }
}
