/*
 * Empty holder for font resource identifiers; the private constructor blocks instantiation.
 */
package ru.pelrorex.modules.world_cup;

public final class R$font {
    private R$font() {
    }
}
