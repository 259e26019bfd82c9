/*
 * Represents a section button entry that holds a title and the document type it leads to, while
 * reporting its own document type as SECTION_BUTTON.
 */
package ru.pelrorex.modules.feed.entities

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.entities.DocTypable

class SectionButton(
    val buttonTitle: String,
    val buttonDocType: DocType
) : DocTypable {
    /**
     * This is fixed for every instance; the target type is kept in buttonDocType instead.
     */
    override val docType: DocType
        get() = DocType.SECTION_BUTTON

    /**
     * Combines both fields, in line with equals, which compares the title and then buttonDocType.
     */
    override fun hashCode(): Int {
        return buttonTitle.hashCode() * 31 + buttonDocType.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SectionButton) return false
        if (!other.canEqual(this as Any)) return false
        if (buttonTitle != other.buttonTitle) return false
        return buttonDocType == other.buttonDocType
    }

    private fun canEqual(other: Any): Boolean = other is SectionButton

    override fun toString(): String {
        return "SectionButton(buttonTitle='$buttonTitle', buttonDocType=$buttonDocType)"
    }
}
