/*
 * Holds no constants, and the private constructor blocks creating instances.
 */
package ru.pelrorex;

public final class R$interpolator {

    private R$interpolator() {
    }
}
