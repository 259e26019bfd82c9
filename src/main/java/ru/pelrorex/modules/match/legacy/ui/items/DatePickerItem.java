/*
 * Holds the day-of-month and day-of-week text that MatchDatePickerItem shows for one date tab.
 */
package ru.pelrorex.modules.match.legacy.ui.items;

public class DatePickerItem {

	public final CharSequence dayOfMonth;
	public final CharSequence dayOfWeek;

	public DatePickerItem(CharSequence dayOfMonth, CharSequence dayOfWeek) {
		this.dayOfMonth = dayOfMonth;
		this.dayOfWeek = dayOfWeek;
	}
}
