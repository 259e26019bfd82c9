/*
 * Empty holder for raw resource identifiers; its private constructor blocks instantiation.
 */
package ru.pelrorex.modules.ads;

public final class R$raw {
    private R$raw() {
    }
}
