/*
 * Holds no constants; its private constructor only prevents instances of it.
 */
package ru.pelrorex.modules.profile;

public final class R$animator {
    private R$animator() {
    }
}
