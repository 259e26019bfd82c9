/*
 * Holds no constants; the private constructor alone prevents creating instances.
 */
package ru.pelrorex.modules.settings;

public final class R$plurals {
    private R$plurals() {
    }
}
