/*
 * Empty holder for transition resource identifiers; its private constructor blocks instantiation.
 */
package ru.pelrorex.modules.ads;

public final class R$transition {
    private R$transition() {
    }
}
