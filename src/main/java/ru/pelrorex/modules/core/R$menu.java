/*
 * Holds resource IDs for two menu definitions, read statically by name.
 */
package ru.pelrorex.modules.core;

public final class R$menu {
    public static final int menu_choose_country = 2131689481;
    public static final int menu_web_page = 2131689499;

    private R$menu() {}
}
