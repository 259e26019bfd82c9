package ru.pelrorex.modules.statuses;

/**
 * Declares no transition constants; it is only a holder that cannot be instantiated.
 */
public final class R$transition {
    private R$transition() {
    }
}
