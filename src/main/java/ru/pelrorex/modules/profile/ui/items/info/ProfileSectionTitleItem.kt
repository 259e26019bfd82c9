/*
 * Title row for a profile section, generic over the section key type, with an optional trailing
 * button or label described by the sealed Extra.
 */
package ru.pelrorex.modules.profile.ui.items.info

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.R

class ProfileSectionTitleItem<Section>(
        val title: String,
        val type: Section,
        val extra: Extra
) : Item() {

    companion object {

        val VIEW_TYPE = R.layout.item_profile_section_title
    }

    sealed class Extra {

        object None : Extra()
        data class Button(val text: String, val iconResId: Int) : Extra()
        data class Label(val text: String) : Extra()
    }


    /**
     * This is not a data class, so equality is written by hand over title, type and extra, which
     * areContentsTheSame relies on. hashCode mixes the same three fields so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileSectionTitleItem<*>) return false

        if (title != other.title) return false
        if (type != other.type) return false
        if (extra != other.extra) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + extra.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileSectionTitleItem(title=$title, type=$type, extra=$extra)"
    }


}
