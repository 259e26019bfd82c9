/*
 * Empty holder for mipmap resource identifiers; its private constructor blocks instantiation.
 */
package ru.pelrorex.modules.ads;

public final class R$mipmap {
    private R$mipmap() {
    }
}
