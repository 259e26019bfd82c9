/*
 * Lets CalendarManager write back whether an event is in the calendar.
 */
package ru.pelrorex.modules.core.calendar;

@Deprecated
public interface MutableCalendarEvent extends CalendarEvent {
	void setInCalendar(boolean inCalendar);
}
