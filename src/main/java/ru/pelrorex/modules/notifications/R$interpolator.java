/*
 * Holds no constants; the private constructor blocks any instance of this empty class.
 */
package ru.pelrorex.modules.notifications;

public final class R$interpolator {
    private R$interpolator() {
    }
}
