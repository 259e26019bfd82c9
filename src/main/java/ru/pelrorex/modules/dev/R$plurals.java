/*
 * Declares no plurals resource IDs; a private constructor blocks instantiation.
 */
package ru.pelrorex.modules.dev;

public final class R$plurals {
    private R$plurals() {
    }
}
