/*
 * Declares no fields, and the private constructor forbids creating an instance.
 */
package ru.pelrorex.modules.comments;

public final class R$xml {
    private R$xml() {
    }
}
