/*
 * Declares no constants, and its private constructor stops other classes from creating instances.
 */
package ru.pelrorex.modules.auto_biathlon;

public final class R$raw {
    private R$raw() {
    }
}
