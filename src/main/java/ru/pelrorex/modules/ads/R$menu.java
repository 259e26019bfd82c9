/*
 * Empty holder for menu resource identifiers; its private constructor blocks instantiation.
 */
package ru.pelrorex.modules.ads;

public final class R$menu {
    private R$menu() {
    }
}
