/*
 * Declares no raw resource IDs; a private constructor blocks instantiation.
 */
package ru.pelrorex.modules.dev;

public final class R$raw {
    private R$raw() {
    }
}
