/*
 * Declares no mipmap resource identifiers, and the private constructor blocks instantiation.
 */
package ru.pelrorex.modules.match;

public final class R$mipmap {
    private R$mipmap() {
    }
}
