/*
 * Namespace for xml resource ids; it currently declares no constants.
 */
package ru.pelrorex.modules.feed_extended;

public final class R$xml {
    private R$xml() {
    }
}
