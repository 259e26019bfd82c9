/*
 * Holds the day of month and day of week for one date picker cell. It is a plain value pair, not a
 * list Item.
 */
package ru.pelrorex.modules.match.ui.items;

public class DatePickerItem {

    public final CharSequence dayOfMonth;
    public final CharSequence dayOfWeek;

    public DatePickerItem(CharSequence dayOfMonth, CharSequence dayOfWeek) {
        this.dayOfMonth = dayOfMonth;
        this.dayOfWeek = dayOfWeek;
    }
}
