/*
 * Namespace for interpolator resource ids; it currently declares no constants.
 */
package ru.pelrorex.modules.feed_extended;

public final class R$interpolator {
    private R$interpolator() {
    }
}
