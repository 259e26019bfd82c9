/*
 * Holds no interpolator resource constants; the private constructor blocks instantiation.
 */
package ru.pelrorex.modules.statuses;

public final class R$interpolator {
    private R$interpolator() {
    }
}
