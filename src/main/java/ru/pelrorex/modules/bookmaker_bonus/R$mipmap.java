/*
 * An empty holder: no fields, and a private constructor that prevents instances.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$mipmap {
    private R$mipmap() {
    }
}
