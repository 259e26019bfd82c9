/*
 * Contains no constants at all, and the private constructor blocks instantiation entirely.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$interpolator {
    private R$interpolator() {
    }
}
