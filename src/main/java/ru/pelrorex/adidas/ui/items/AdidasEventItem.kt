/*
 * Adapts an event to both the list item type and MutableCalendarEvent, reporting its id, its title
 * as the calendar title and its subtitle as the description, ignoring the Resources argument.
 */
package ru.pelrorex.adidas.ui.items

import android.content.res.Resources

import ru.pelrorex.modules.core.calendar.MutableCalendarEvent
import ru.pelrorex.ui.items.Item

class AdidasEventItem(id: Long,
                      val date: String,
                      val title: String,
                      val subtitle: String,
                      val registration: Boolean,
                      val registrationUrl: String,
                      private val startDate: Long,
                      private val endDate: Long) : Item(id), MutableCalendarEvent {

    override fun isInCalendar(): Boolean = addedToCalendar

    override fun getCalendarEventId(): Long = id

    /**
     * Both time getters multiply the stored values by 1000, so a startDate of 60 yields 60000;
     * values above Long.MAX_VALUE / 1000 overflow silently.
     */
    override fun getCalendarEventTimeEnd(): Long = endDate * 1000

    override fun getCalendarEventTimeStart(): Long = startDate * 1000

    override fun getCalendarTitle(res: Resources): String = title

    override fun getCalendarDescription(res: Resources): String = subtitle

    // Layout resource id of the event view
    override fun getViewType(): Int = 2131558883

    override fun setInCalendar(inCalendar: Boolean) {
        addedToCalendar = inCalendar
    }

    /**
     * Starts false and changes only through setInCalendar.
     */
    var addedToCalendar: Boolean = false
        private set

    companion object
}
