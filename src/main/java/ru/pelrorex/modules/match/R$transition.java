/*
 * Non-instantiable holder for transition resource ids; it declares no fields.
 */
package ru.pelrorex.modules.match;

public final class R$transition {
    private R$transition() {
    }
}
