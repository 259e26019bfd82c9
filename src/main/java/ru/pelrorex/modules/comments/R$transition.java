/*
 * Declares no fields; its private constructor alone keeps it uninstantiable.
 */
package ru.pelrorex.modules.comments;

public final class R$transition {
    private R$transition() {
    }
}
