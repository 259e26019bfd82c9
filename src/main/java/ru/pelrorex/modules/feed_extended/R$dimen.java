/*
 * Assigns fixed int ids to dimen names as public static final constants in a class that cannot be
 * instantiated, with values rising line by line from 2131165414 to 2131166595. As constant
 * variables they are inlined into callers at compile time, so a changed number reaches callers
 * only after those are recompiled.
 */
package ru.pelrorex.modules.feed_extended;

public final class R$dimen {
    public static final int default_margin_hor_half = 2131165414;
    public static final int index_page_match_section_half = 2131165558;
    /**
     * Begins eleven consecutive mbridge_ ids, 2131166115 through 2131166125.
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
    public static final int search_item_border_width = 2131166500;
    /**
     * text_primary and text_secondary are ids of this class and differ from every R$color id.
     */
    public static final int text_primary = 2131166562;
    public static final int text_secondary = 2131166563;
    public static final int view_pager_gallery_margin = 2131166595;

    private R$dimen() {
    }
}
