package ru.pelrorex.modules.statuses;

/**
 * Declares no xml resource constants; the private constructor blocks instantiation.
 */
public final class R$xml {
    private R$xml() {
    }
}
