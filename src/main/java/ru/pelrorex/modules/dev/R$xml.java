/*
 * Declares no xml resource IDs; a private constructor blocks instantiation.
 */
package ru.pelrorex.modules.dev;

public final class R$xml {
    private R$xml() {
    }
}
