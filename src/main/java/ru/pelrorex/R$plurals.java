/*
 * Has no constants, and the private constructor prevents any instance.
 */
package ru.pelrorex;

public final class R$plurals {

    private R$plurals() {
    }
}
