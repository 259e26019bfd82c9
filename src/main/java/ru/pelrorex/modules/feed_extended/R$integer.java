/*
 * Namespace for integer resource constants; it currently declares no fields.
 */
package ru.pelrorex.modules.feed_extended;

public final class R$integer {
    private R$integer() {
    }
}
