/*
 * Declares an empty class with no fields or methods.
 */
package ru.pelrorex.analytics;

public class CrashlyticsAdapter {
}
