/*
 * Non-instantiable holder for XML resource ids; it declares no fields.
 */
package ru.pelrorex.modules.match;

public final class R$xml {
    private R$xml() {
    }
}
