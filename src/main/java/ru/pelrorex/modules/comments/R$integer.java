/*
 * Contains no constants, and its private constructor prevents instantiation.
 */
package ru.pelrorex.modules.comments;

public final class R$integer {
    private R$integer() {
    }
}
