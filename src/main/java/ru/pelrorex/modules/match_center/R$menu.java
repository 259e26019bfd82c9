/*
 * Holds one compile-time int constant that names the module's menu resource.
 */
package ru.pelrorex.modules.match_center;

public final class R$menu {
    public static final int menu_match_center = 2131689488;

    private R$menu() {
    }
}
