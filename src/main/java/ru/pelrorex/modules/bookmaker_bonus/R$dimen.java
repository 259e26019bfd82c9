/*
 * Provides eleven dimension ids, one per field, numbered consecutively from 2131166115 to
 * 2131166125 in the alphabetical order of their names.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$dimen {
    /**
     * Initialized with literals, these are compile-time constants that javac copies into calling
     * code, so changing a value here has no effect on callers until they are recompiled too.
     */
    public static final int mbridge_video_common_alertview_bg_padding = 2131166115;
    public static final int mbridge_video_common_alertview_button_height = 2131166116;
    public static final int mbridge_video_common_alertview_button_margintop = 2131166117;
    public static final int mbridge_video_common_alertview_button_radius = 2131166118;
    public static final int mbridge_video_common_alertview_button_textsize = 2131166119;
    public static final int mbridge_video_common_alertview_button_width = 2131166120;
    public static final int mbridge_video_common_alertview_content_margintop = 2131166121;
    public static final int mbridge_video_common_alertview_content_size = 2131166122;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131166123;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131166124;
    public static final int mbridge_video_common_alertview_title_size = 2131166125;

    private R$dimen() {
    }
}
