/*
 * Declares no fields; its private constructor prevents any instance, so it holds nothing.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$integer {
    private R$integer() {
    }
}
