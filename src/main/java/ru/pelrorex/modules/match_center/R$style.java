/*
 * Holds four int style resource ids, compile-time constants that javac copies into callers; the
 * private constructor blocks instantiation.
 */
package ru.pelrorex.modules.match_center;

// Aapt-generated style constants.
public final class R$style {
    public static final int mbridge_common_activity_style = 2132018778;

    public static final int mbridge_reward_theme = 2132018779;

    public static final int mbridge_transparent_common_activity_style = 2132018780;

    public static final int mbridge_transparent_theme = 2132018781;

    private R$style() {
    }
}
