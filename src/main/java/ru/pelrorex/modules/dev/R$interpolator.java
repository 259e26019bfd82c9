/*
 * Declares no interpolator resource IDs; a private constructor blocks instantiation.
 */
package ru.pelrorex.modules.dev;

public final class R$interpolator {
    private R$interpolator() {
    }
}
