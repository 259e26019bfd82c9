/*
 * Declares no transition resource IDs; a private constructor blocks instantiation.
 */
package ru.pelrorex.modules.dev;

public final class R$transition {
    private R$transition() {
    }
}
