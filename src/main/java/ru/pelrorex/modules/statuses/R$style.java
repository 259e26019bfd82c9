/*
 * Lists int identifiers for four mbridge_-prefixed style resources, for use wherever Android
 * expects a style resource id.
 */
package ru.pelrorex.modules.statuses;

public final class R$style {
    public static final int mbridge_common_activity_style = 2132018778;
    public static final int mbridge_reward_theme = 2132018779;
    public static final int mbridge_transparent_common_activity_style = 2132018780;
    public static final int mbridge_transparent_theme = 2132018781;

    private R$style() {
    }
}
