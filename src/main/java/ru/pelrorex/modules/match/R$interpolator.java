/*
 * Declares no interpolator resource identifiers, and the private constructor blocks instantiation.
 */
package ru.pelrorex.modules.match;

public final class R$interpolator {
    private R$interpolator() {
    }
}
