/*
 * Namespace for menu resource ids; it declares one constant, menu_poll.
 */
package ru.pelrorex.modules.feed_extended;

public final class R$menu {
    public static final int menu_poll = 2131689492;

    private R$menu() {
    }
}
