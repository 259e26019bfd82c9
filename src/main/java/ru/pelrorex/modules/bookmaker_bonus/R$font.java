/*
 * Declares no font ids and only a private constructor, so nothing can be instantiated.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$font {
    private R$font() {
    }
}
