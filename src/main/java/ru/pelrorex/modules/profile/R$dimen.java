/*
 * Fixed int identifiers named for dimensions, held as compile-time constants in a class that
 * cannot be instantiated, so users get the literal copied in when they compile.
 */
package ru.pelrorex.modules.profile;

public final class R$dimen {
    /**
     * The default_margin entries skip values (2131165410, 2131165414, 2131165417), while the
     * eleven mbridge_ entries below run consecutively from 2131166115 to 2131166125.
     */
    public static final int default_margin = 2131165410;
    public static final int default_margin_hor_half = 2131165414;
    public static final int default_margin_ver_half = 2131165417;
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
