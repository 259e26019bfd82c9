package ru.pelrorex;

/**
 * Declares no constants, and its private constructor prevents any instance.
 */
public final class R$xml {

    private R$xml() {
    }
}
