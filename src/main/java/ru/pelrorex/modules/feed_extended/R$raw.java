/*
 * Namespace for raw resource ids; it currently declares no constants.
 */
package ru.pelrorex.modules.feed_extended;

public final class R$raw {
    private R$raw() {
    }
}
