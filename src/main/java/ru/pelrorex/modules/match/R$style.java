/*
 * Integer ids for style and theme resources, held as static final fields on a class that cannot be
 * instantiated.
 */
package ru.pelrorex.modules.match;

public final class R$style {
    public static final int BaseBottomSheetDialogTheme;
    public static final int ScoreViewSmall;
    public static final int SmallScoreView;
    public static final int mbridge_common_activity_style = 2132018778;
    public static final int mbridge_reward_theme = 2132018779;
    public static final int mbridge_transparent_common_activity_style = 2132018780;
    public static final int mbridge_transparent_theme = 2132018781;

    static {
        // These three are set in the static block, so they are not constant expressions and are
        // read when the class initializes.
        BaseBottomSheetDialogTheme = 2132017489;
        ScoreViewSmall = 2132017817;
        SmallScoreView = 2132017893;
    }

    private R$style() {
    }
}
