/*
 * Declares an empty class with no fields or methods.
 */
package ru.pelrorex.common;

public class C2DMUtils {
}
