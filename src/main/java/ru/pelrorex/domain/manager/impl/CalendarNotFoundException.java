/*
 * Checked exception thrown by createEventUri when no primary calendar is found.
 */
package ru.pelrorex.domain.manager.impl;

public class CalendarNotFoundException extends Exception {

}
