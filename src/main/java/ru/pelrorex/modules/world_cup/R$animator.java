/*
 * Empty holder for animator resource identifiers; its private constructor prevents instantiation.
 */
package ru.pelrorex.modules.world_cup;

public final class R$animator {
    private R$animator() {
    }
}
