/*
 * Four consecutive style identifiers, 2132018778 to 2132018781, stored as inlined int constants in
 * a class that cannot be instantiated.
 */
package ru.pelrorex.modules.settings;

public final class R$style {
    public static final int mbridge_common_activity_style = 2132018778;
    public static final int mbridge_reward_theme = 2132018779;
    public static final int mbridge_transparent_common_activity_style = 2132018780;
    public static final int mbridge_transparent_theme = 2132018781;

    private R$style() {
    }
}
