package ru.pelrorex;

/**
 * Holds no constants, and the private constructor prevents instantiation.
 */
public final class R$transition {

    private R$transition() {
    }
}
