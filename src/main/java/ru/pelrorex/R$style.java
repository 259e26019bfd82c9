/*
 * Defines four int constants, 0x7f14065a to 0x7f14065d, one apart and in ascending order of their
 * names.
 */
package ru.pelrorex;

public final class R$style {

    private R$style() {
    }

    public static final int mbridge_common_activity_style = 0x7f14065a;

    public static final int mbridge_reward_theme = 0x7f14065b;

    public static final int mbridge_transparent_common_activity_style = 0x7f14065c;

    public static final int mbridge_transparent_theme = 0x7f14065d;
}
