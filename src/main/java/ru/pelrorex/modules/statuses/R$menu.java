/*
 * Holds int identifiers for two menu resources, for use in menu inflation calls.
 */
package ru.pelrorex.modules.statuses;

public final class R$menu {
    public static final int menu_new_status = 2131689490;
    public static final int menu_statuses_list = 2131689496;

    private R$menu() {
    }
}
