package ru.pelrorex.modules.match.ui.items.calendar

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.ui.adapters.delegates.CalendarSectionAdapterDelegate

/**
 * A section title of a calendar (a round of a tournament); a bookmaker logo may be shown beside
 * it, opening coeffsUrl on a tap.
 */
data class CalendarSectionItem @JvmOverloads constructor(
    val name: String,
    val logo: String? = null,
    val coeffsUrl: String? = null
) : Item() {

    val logoClickUrl: String?
        get() = coeffsUrl

    override val viewType: Int
        get() = CalendarSectionAdapterDelegate.VIEW_TYPE
}
