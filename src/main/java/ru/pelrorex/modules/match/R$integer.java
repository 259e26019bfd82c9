/*
 * Declares no integer resource identifiers, and the private constructor blocks instantiation.
 */
package ru.pelrorex.modules.match;

public final class R$integer {
    private R$integer() {
    }
}
