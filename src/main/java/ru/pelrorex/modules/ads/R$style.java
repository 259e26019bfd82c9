/*
 * Maps four style names to consecutively numbered int identifiers, with a private constructor
 * blocking instantiation.
 */
package ru.pelrorex.modules.ads;

public final class R$style {
    public static final int mbridge_common_activity_style = 2132018778;
    public static final int mbridge_reward_theme = 2132018779;
    public static final int mbridge_transparent_common_activity_style = 2132018780;
    public static final int mbridge_transparent_theme = 2132018781;

    private R$style() {
    }
}
