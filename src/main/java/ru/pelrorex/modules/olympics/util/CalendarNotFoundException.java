package ru.pelrorex.modules.olympics.util;

/**
 * The device has no calendar to put an event into.
 */
public class CalendarNotFoundException extends Exception {
}
