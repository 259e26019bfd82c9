/*
 * Maps style and theme names to int ids for Android theming. Names sort by character code, so
 * capitalised names come first, and the class is never instantiated.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$style {
    public static final int DatePickerDialogTheme = 2132017520;
    public static final int RoundedBottomSheetDialogTheme = 2132017796;
    public static final int mbridge_common_activity_style = 2132018778;
    public static final int mbridge_reward_theme = 2132018779;
    public static final int mbridge_transparent_common_activity_style = 2132018780;
    public static final int mbridge_transparent_theme = 2132018781;

    private R$style() {
    }
}
