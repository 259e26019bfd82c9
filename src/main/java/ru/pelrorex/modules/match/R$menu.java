/*
 * Holds menu resource identifiers for MenuInflater.inflate, and the private constructor blocks
 * instantiation.
 */
package ru.pelrorex.modules.match;

public final class R$menu {
    public static final int activity_match = 2131689472;

    public static final int menu_favourites = 2131689482;

    private R$menu() {
    }
}
