/*
 * Holds four theme and style handles with consecutive values, 2132018778 through 2132018781, for
 * use with calls such as Activity.setTheme.
 */
package ru.pelrorex.modules.notifications;

public final class R$style {
    public static final int mbridge_common_activity_style = 2132018778;
    public static final int mbridge_reward_theme = 2132018779;
    public static final int mbridge_transparent_common_activity_style = 2132018780;
    public static final int mbridge_transparent_theme = 2132018781;

    private R$style() {
    }
}
