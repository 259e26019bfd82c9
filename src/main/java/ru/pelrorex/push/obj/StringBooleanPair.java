/*
 * Immutable holder pairing a string with a boolean flag.
 */
package ru.pelrorex.push.obj;

public class StringBooleanPair {
    public final String string;
    public final boolean bool;

    public StringBooleanPair(String string, boolean bool) {
        this.string = string;
        this.bool = bool;
    }
}
