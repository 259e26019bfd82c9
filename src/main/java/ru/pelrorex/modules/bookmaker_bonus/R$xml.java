/*
 * Empty of constants, with a private constructor that forbids creating any instance.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$xml {
    private R$xml() {
    }
}
