/*
 * Defines no fields, and its private constructor keeps it uninstantiable.
 */
package ru.pelrorex.modules.comments;

public final class R$interpolator {
    private R$interpolator() {
    }
}
