/*
 * Empty holder for plurals resource identifiers; its private constructor blocks instantiation.
 */
package ru.pelrorex.modules.ads;

public final class R$plurals {
    private R$plurals() {
    }
}
