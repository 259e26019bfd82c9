/*
 * Empty holder for animator resource identifiers; it declares no constants.
 */
package ru.pelrorex.modules.core;

public final class R$animator {
    private R$animator() {}
}
