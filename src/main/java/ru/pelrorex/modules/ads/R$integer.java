/*
 * Empty holder for integer resource identifiers; its private constructor blocks instantiation.
 */
package ru.pelrorex.modules.ads;

public final class R$integer {
    private R$integer() {
    }
}
