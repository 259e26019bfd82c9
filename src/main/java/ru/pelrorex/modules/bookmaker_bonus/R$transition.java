/*
 * Has no fields; its private constructor ensures no instance of it can exist.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$transition {
    private R$transition() {
    }
}
