/*
 * Checked exception raised when no primary calendar is found for a new event.
 */
package ru.pelrorex.modules.match.calendar;

public class CalendarNotFoundException extends Exception {}
