/*
 * Holds style-resource identifiers as constants on an uninstantiable class; the four mbridge_
 * styles take the consecutive values 2132018778 to 2132018781.
 */
package ru.pelrorex.modules.tour;

public final class R$style {
    public static final int RoundedBottomSheetDialog = 2132017795;
    public static final int mbridge_common_activity_style = 2132018778;
    public static final int mbridge_reward_theme = 2132018779;
    public static final int mbridge_transparent_common_activity_style = 2132018780;
    public static final int mbridge_transparent_theme = 2132018781;

    private R$style() {
    }
}
