/*
 * Holds a single menu-resource identifier as a constant on an uninstantiable class.
 */
package ru.pelrorex.modules.tour;

public final class R$menu {
    public static final int menu_tour_push = 2131689497;

    private R$menu() {
    }
}
