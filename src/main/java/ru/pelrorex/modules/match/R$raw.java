/*
 * Declares no raw resource identifiers, and the private constructor blocks instantiation.
 */
package ru.pelrorex.modules.match;

public final class R$raw {
    private R$raw() {
    }
}
