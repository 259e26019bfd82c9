/*
 * Declares nothing but a private constructor, so it can neither be instantiated nor used.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$raw {
    private R$raw() {
    }
}
