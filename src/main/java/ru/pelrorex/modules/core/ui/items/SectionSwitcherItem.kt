package ru.pelrorex.modules.core.ui.items

import ru.pelrorex.modules.core.entities.Section

/**
 * A main screen section of the toolbar switcher, shown by its title resource.
 */
class SectionSwitcherItem(val section: Section) : SwitcherItem {
    override val textResId: Int get() = section.title
    override val text: String? get() = null
}
