/*
 * Namespace for plurals resource ids; it currently declares no constants.
 */
package ru.pelrorex.modules.feed_extended;

public final class R$plurals {
    private R$plurals() {
    }
}
