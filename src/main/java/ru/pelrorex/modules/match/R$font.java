/*
 * Declares no font resource identifiers, and the private constructor blocks instantiation.
 */
package ru.pelrorex.modules.match;

public final class R$font {
    private R$font() {
    }
}
