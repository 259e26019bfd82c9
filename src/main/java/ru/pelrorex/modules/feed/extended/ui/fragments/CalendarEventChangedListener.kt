/*
 * Forwards calendar-event changes, together with the flag saying whether the event is now in the
 * calendar, to the tag feed view model.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.feed.extended.ui.viewmodels.TagFeedViewModel

internal class CalendarEventChangedListener(
    private val tagFeedViewModel: TagFeedViewModel
) : Function2<CalendarEvent, Boolean, Unit> {

    override fun invoke(event: CalendarEvent, isInCalendar: Boolean) {
        tagFeedViewModel.onCalendarEventChanged(event, isInCalendar)
    }
}
