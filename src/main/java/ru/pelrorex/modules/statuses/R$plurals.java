/*
 * Declares no plurals constants; it is only a holder that cannot be instantiated.
 */
package ru.pelrorex.modules.statuses;

public final class R$plurals {
    private R$plurals() {
    }
}
