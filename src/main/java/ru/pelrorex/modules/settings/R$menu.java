/*
 * Declares no constants; its private constructor only blocks outside instantiation.
 */
package ru.pelrorex.modules.settings;

public final class R$menu {
    private R$menu() {
    }
}
