/*
 * Converts between LocalDate and Calendar, shifting months by one because Calendar months start at
 * zero; clear() first resets the time fields.
 */
package ru.pelrorex.modules.core.util.extensions

import java.time.LocalDate
import java.util.Calendar

fun LocalDate.toCalendar(): Calendar {
    return Calendar.getInstance().apply { clear() }.apply {
        set(year, monthValue - 1, dayOfMonth)
    }
}

fun Calendar.toLocalDate(): LocalDate = LocalDate.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
