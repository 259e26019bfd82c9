/*
 * Holds a single int id, tags, in a class that cannot be instantiated.
 */
package ru.pelrorex.modules.feed_extended;

public final class R$array {
    public static final int tags = 2130903096;

    private R$array() {
    }
}
