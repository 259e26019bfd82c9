/*
 * Declares no constants; its private constructor leaves an empty class that nothing can
 * instantiate.
 */
package ru.pelrorex.modules.tour;

public final class R$transition {
    private R$transition() {
    }
}
