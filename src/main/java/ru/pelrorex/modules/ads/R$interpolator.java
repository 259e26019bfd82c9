/*
 * Empty holder for interpolator resource identifiers; its private constructor blocks
 * instantiation.
 */
package ru.pelrorex.modules.ads;

public final class R$interpolator {
    private R$interpolator() {
    }
}
