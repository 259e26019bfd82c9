/*
 * Holds no constants; the private constructor blocks instantiating this class.
 */
package ru.pelrorex.modules.notifications;

public final class R$xml {
    private R$xml() {
    }
}
