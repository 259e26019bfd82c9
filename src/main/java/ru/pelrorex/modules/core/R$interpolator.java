/*
 * Declares no constants; only a private constructor blocking instantiation.
 */
package ru.pelrorex.modules.core;

public final class R$interpolator {
    private R$interpolator() {}
}
