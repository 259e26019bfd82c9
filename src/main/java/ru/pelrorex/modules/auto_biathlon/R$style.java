/*
 * Gives four mbridge_ style names the consecutive int values 2132018778 to 2132018781, in a class
 * other code cannot instantiate.
 */
package ru.pelrorex.modules.auto_biathlon;

public final class R$style {
    public static final int mbridge_common_activity_style = 2132018778;
    public static final int mbridge_reward_theme = 2132018779;
    public static final int mbridge_transparent_common_activity_style = 2132018780;
    public static final int mbridge_transparent_theme = 2132018781;

    private R$style() {
    }
}
