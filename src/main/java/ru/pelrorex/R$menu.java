/*
 * Declares no constants, and the private constructor keeps it uninstantiated.
 */
package ru.pelrorex;

public final class R$menu {

    private R$menu() {
    }
}
