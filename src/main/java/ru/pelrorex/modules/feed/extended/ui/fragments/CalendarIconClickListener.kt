/*
 * Relays the event of a tapped calendar icon to the fragment's onCalendarIconClick, holding a
 * strong reference to that fragment.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import ru.pelrorex.modules.core.calendar.CalendarEvent

internal class CalendarIconClickListener(
    private val tagFeedFragment: TagFeedFragment
) : Function1<CalendarEvent, Unit> {

    override fun invoke(event: CalendarEvent) {
        tagFeedFragment.onCalendarIconClick(event)
    }
}
