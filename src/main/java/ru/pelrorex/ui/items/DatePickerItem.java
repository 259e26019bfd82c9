/*
 * Immutable pair of texts for one date picker cell: the day of the month and the day of the week.
 */
package ru.pelrorex.ui.items;

public class DatePickerItem {

    public final CharSequence dayOfMonth;
    public final CharSequence dayOfWeek;

    public DatePickerItem(CharSequence dayOfMonth, CharSequence dayOfWeek) {
        this.dayOfMonth = dayOfMonth;
        this.dayOfWeek = dayOfWeek;
    }
}
