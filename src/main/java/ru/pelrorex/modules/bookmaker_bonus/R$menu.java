/*
 * Holds no fields; the private constructor stops anyone creating an instance of it.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$menu {
    private R$menu() {
    }
}
