/*
 * Holds a calendar event as plain values, and setInCalendar can change only the in-calendar flag.
 * Title and description ignore the Resources argument. Equality and hashing cover all six fields,
 * including that mutable flag, so toggling it changes how the object compares and hashes inside
 * hash-based sets.
 */
package ru.pelrorex.modules.core.calendar

import android.content.res.Resources

class SimpleCalendarEvent(
    private val id: Long,
    private val title: String?,
    private val description: String?,
    private val start: Long,
    private val end: Long,
    private var isInCalendar: Boolean
) : MutableCalendarEvent {

    override fun getCalendarEventId(): Long = id

    override fun getCalendarTitle(res: Resources): String? = title

    override fun getCalendarDescription(res: Resources): String? = description

    override fun getCalendarEventTimeStart(): Long = start

    override fun getCalendarEventTimeEnd(): Long = end

    override fun isInCalendar(): Boolean = isInCalendar

    override fun setInCalendar(isInCalendar: Boolean) {
        this.isInCalendar = isInCalendar
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is SimpleCalendarEvent) false
        else
        if (id != other.id) false
        else
        if (title != other.title) false
        else
        if (description != other.description) false
        else
        if (start != other.start) false
        else
        if (end != other.end) false
        else
            isInCalendar == other.isInCalendar

    /**
     * Combines the fields with a multiplier of 31, and a null title or description adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + isInCalendar.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimpleCalendarEvent(id=$id, title=$title, description=$description, start=$start, end=$end, isInCalendar=$isInCalendar)"
    }
}
