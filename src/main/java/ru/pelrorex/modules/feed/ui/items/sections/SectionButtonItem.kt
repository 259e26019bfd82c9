/*
 * Represents a section button row in the feed list. It can be built field by field or from a
 * SectionButton entity. The diff matches rows by doc type plus object id and redraws a row when
 * its title changes. equals and hashCode cover all four fields.
 */
package ru.pelrorex.modules.feed.ui.items.sections

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.entities.SectionButton

class SectionButtonItem(
        val buttonTitle: CharSequence,
        val buttonDocType: DocType,
        private val objectId: Long = 0L,
        private val objectDocType: DocType? = null
) : Item(), DiffItem<SectionButtonItem> {

    override val viewType: Int get() = VIEW_TYPE

    /**
     * objectId defaults to 0, so buttons built from a SectionButton with the same doc type count
     * as one entry.
     */
    override fun areItemsTheSame(newItem: SectionButtonItem): Boolean {
        return buttonDocType == newItem.buttonDocType
                && objectId == newItem.objectId
    }

    override fun areContentsTheSame(newItem: SectionButtonItem): Boolean {
        return buttonTitle == newItem.buttonTitle
    }

    /**
     * Leaves objectId at 0 and objectDocType null, so these items differ only by title and doc
     * type.
     */
    constructor(sectionButton: SectionButton) : this(
            buttonTitle = sectionButton.buttonTitle,
            buttonDocType = sectionButton.buttonDocType
    )

    /**
     * Folds the same four fields that equals compares into super.hashCode(), using the usual 31
     * multiplier.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + buttonTitle.hashCode()
        result = 31 * result + buttonDocType.hashCode()
        result = 31 * result + objectId.hashCode()
        result = 31 * result + (objectDocType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SectionButtonItem) return false
        if (!super.equals(other)) return false
        return buttonTitle == other.buttonTitle
                && buttonDocType == other.buttonDocType
                && objectId == other.objectId
                && objectDocType == other.objectDocType
    }

    override fun toString(): String {
        return "SectionButtonItem(buttonTitle=$buttonTitle, buttonDocType=$buttonDocType, objectId=$objectId, objectDocType=$objectDocType)"
    }

    companion object {
        private val VIEW_TYPE = R.layout.item_section_button
    }

}
