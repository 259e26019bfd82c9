/*
 * Declares no constants, and its private constructor prevents any instance.
 */
package ru.pelrorex;

public final class R$integer {

    private R$integer() {
    }
}
