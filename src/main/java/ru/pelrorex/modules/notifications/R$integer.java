/*
 * Holds no constants; the private constructor blocks any instance of the empty class.
 */
package ru.pelrorex.modules.notifications;

public final class R$integer {
    private R$integer() {
    }
}
