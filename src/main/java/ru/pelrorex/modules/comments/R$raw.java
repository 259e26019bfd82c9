/*
 * Has no constants, and a private constructor stops anyone creating an instance.
 */
package ru.pelrorex.modules.comments;

public final class R$raw {
    private R$raw() {
    }
}
