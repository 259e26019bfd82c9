/*
 * Empty holder for xml resource identifiers; its private constructor blocks instantiation.
 */
package ru.pelrorex.modules.ads;

public final class R$xml {
    private R$xml() {
    }
}
