/*
 * No constants are declared here; the private constructor keeps the class from being instantiated.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$plurals {
    private R$plurals() {
    }
}
