/*
 * Names three menu ids as constants, in ascending value order.
 */
package ru.pelrorex.modules.comments;

public final class R$menu {
    public static final int complaint = 2131689474;
    public static final int menu_feed_comments = 2131689483;
    public static final int menu_popup_blacklist = 2131689493;

    private R$menu() {
    }
}
