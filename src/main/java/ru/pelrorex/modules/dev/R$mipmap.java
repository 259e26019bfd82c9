/*
 * Declares no mipmap resource IDs; a private constructor blocks instantiation.
 */
package ru.pelrorex.modules.dev;

public final class R$mipmap {
    private R$mipmap() {
    }
}
