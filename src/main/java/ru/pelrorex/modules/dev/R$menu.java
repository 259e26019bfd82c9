/*
 * Declares no menu resource IDs; a private constructor blocks instantiation.
 */
package ru.pelrorex.modules.dev;

public final class R$menu {
    private R$menu() {
    }
}
