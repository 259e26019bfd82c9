/*
 * Holds integer ids for layout resources as compile-time constants, one public static final int
 * per layout name, so code can refer to a layout by field instead of by bare number. The class has
 * no behaviour and cannot be instantiated; it is a table read at compile time. Every value shares
 * the high half 0x7f0d, which sets these ids apart from the menu (0x7f0f), string (0x7f13) and
 * style (0x7f14) tables in the same package. The fields are constant variables, so javac copies
 * their values into each class that reads them, and a changed value only reaches readers once they
 * are recompiled.
 */
package ru.pelrorex.modules.feed;

/**
 * The dollar sign makes the binary name equal to that of a class layout nested in a class R, so a
 * lookup by the name ru.pelrorex.modules.feed.R$layout resolves to this top-level class.
 */
public final class R$layout {
	/**
	 * The private, empty constructor stops callers from creating instances; every member is
	 * static, so an instance would carry nothing.
	 */
	private R$layout() {
		
	}
	
    /**
     * In this first block the ids rise with the names but leave gaps. For example,
     * activity_content_with_single_page is 0x7f0d0022 and the next name,
     * activity_instagram_gallery, is 0x7f0d0028, skipping 0x23 to 0x27. An id therefore can't be
     * derived from its neighbour by adding one.
     */
    public static final int activity_content2 = 0x7f0d0021;
    public static final int activity_content_with_single_page = 0x7f0d0022;
    public static final int activity_instagram_gallery = 0x7f0d0028;
    public static final int activity_photogallery = 0x7f0d0032;
    public static final int activity_toolbar_coordinator = 0x7f0d003d;
    public static final int activity_videogallery = 0x7f0d0041;
    public static final int fragment_blog_info = 0x7f0d00a8;
    public static final int fragment_content = 0x7f0d00b2;
    public static final int fragment_list_2 = 0x7f0d00bb;
    public static final int fragment_list_parallax = 0x7f0d00be;
    public static final int fragment_news_list = 0x7f0d00ce;
    /**
     * fragment_pager2_with_tabs (0x00d2) and its zero_data variant (0x00d3) come before
     * fragment_pager_with_tabs (0x00d4). This agrees with a character-code sort in which '2'
     * (0x32) precedes '_' (0x5f), the same order that puts activity_content2 ahead of
     * activity_content_with_single_page above.
     */
    public static final int fragment_pager2_with_tabs = 0x7f0d00d2;
    public static final int fragment_pager2_with_tabs_and_zero_data = 0x7f0d00d3;
    public static final int fragment_pager_with_tabs = 0x7f0d00d4;
    public static final int fragment_photogallery = 0x7f0d00d9;
    public static final int fragment_tribune_handpicked = 0x7f0d0102;
    public static final int item_ad_postscript = 0x7f0d015a;
    public static final int item_ad_who_win = 0x7f0d015c;
    public static final int item_article = 0x7f0d015f;
    public static final int item_blog_post = 0x7f0d0165;
    public static final int item_bullet_list = 0x7f0d0170;
    public static final int item_dots_divider = 0x7f0d0182;
    public static final int item_feed_content_authors = 0x7f0d018c;
    public static final int item_feed_content_blog_title = 0x7f0d018d;
    public static final int item_feed_content_published_by = 0x7f0d018e;
    public static final int item_feed_content_source = 0x7f0d018f;
    public static final int item_feed_content_text = 0x7f0d0190;
    public static final int item_feed_content_time = 0x7f0d0191;
    public static final int item_feed_content_title = 0x7f0d0192;
    public static final int item_feed_content_webview = 0x7f0d0193;
    public static final int item_feed_details_tag = 0x7f0d0194;
    public static final int item_feed_details_tags = 0x7f0d0195;
    public static final int item_feed_video = 0x7f0d0196;
    public static final int item_font_settings = 0x7f0d0197;
    public static final int item_html_source = 0x7f0d01a5;
    public static final int item_iframe = 0x7f0d01a6;
    public static final int item_img = 0x7f0d01a7;
    public static final int item_instagram = 0x7f0d01ac;
    public static final int item_linked_image = 0x7f0d01b1;
    public static final int item_match_snippet_event = 0x7f0d01cd;
    public static final int item_match_snippet_header = 0x7f0d01ce;
    public static final int item_match_snippet_lineup = 0x7f0d01cf;
    public static final int item_match_snippet_section_title = 0x7f0d01d0;
    public static final int item_match_snippet_show_more = 0x7f0d01d1;
    public static final int item_news = 0x7f0d01e0;
    public static final int item_personal_article = 0x7f0d01e5;
    public static final int item_personal_news = 0x7f0d01e6;
    public static final int item_poll = 0x7f0d01f0;
    public static final int item_raw = 0x7f0d0201;
    public static final int item_recommender_article_1 = 0x7f0d0202;
    public static final int item_recommender_article_2 = 0x7f0d0203;
    public static final int item_section_button = 0x7f0d0210;
    public static final int item_section_show_all = 0x7f0d0211;
    public static final int item_section_title = 0x7f0d0212;
    public static final int item_section_title_2 = 0x7f0d0213;
    public static final int item_subtitle = 0x7f0d0226;
    public static final int item_text_online_error = 0x7f0d0249;
    public static final int item_text_online_filters = 0x7f0d024a;
    public static final int item_text_online_loading = 0x7f0d024b;
    public static final int item_text_online_new_notes_separator = 0x7f0d024c;
    public static final int item_text_online_show_more = 0x7f0d024d;
    public static final int item_twitter = 0x7f0d026c;
    public static final int item_video_page = 0x7f0d026e;
    public static final int item_videogallery_video = 0x7f0d026f;
    public static final int item_vimeo = 0x7f0d0270;
    public static final int item_webview = 0x7f0d0271;
    public static final int item_youtube = 0x7f0d0275;
    public static final int pager_item_feed_photogallery = 0x7f0d0349;
    public static final int view_authors = 0x7f0d0370;
    public static final int view_blog_new_post = 0x7f0d0371;
    public static final int view_blog_title = 0x7f0d0372;
    public static final int view_change_font_size = 0x7f0d0377;
    public static final int view_comments_all = 0x7f0d0379;
    public static final int view_news_header = 0x7f0d03a0;
    public static final int view_poll_variant = 0x7f0d03a7;
    public static final int view_related_feed = 0x7f0d03b8;
    public static final int view_section_list = 0x7f0d03bd;
    public static final int view_section_polls = 0x7f0d03be;
    public static final int view_section_videogallery = 0x7f0d03bf;
    public static final int view_slider_dot = 0x7f0d03c3;
    public static final int view_slider_dots_container = 0x7f0d03c4;
    public static final int view_text_online_fresh_note_available = 0x7f0d03d1;
    /**
     * Entries from here to the end carry the mbridge_ prefix and form one unbroken run, 0x7f0d02d2
     * through 0x7f0d02f6, which is 37 ids one apart. Numerically the run sits between item_youtube
     * (0x0275) and pager_item_feed_photogallery (0x0349), where mbridge also falls alphabetically
     * between item and pager. So the ids follow one sorted sequence even though the file lists
     * this group last, and sorting the fields by value would move the group into the middle.
     */
    public static final int mbridge_bt_container = 0x7f0d02d2;
    public static final int mbridge_cm_alertview = 0x7f0d02d3;
    public static final int mbridge_cm_feedback_notice_layout = 0x7f0d02d4;
    public static final int mbridge_cm_feedbackview = 0x7f0d02d5;
    public static final int mbridge_cm_loading_layout = 0x7f0d02d6;
    public static final int mbridge_more_offer_activity = 0x7f0d02d7;
    public static final int mbridge_nativex_fullbasescreen = 0x7f0d02d8;
    public static final int mbridge_nativex_fullscreen_top = 0x7f0d02d9;
    public static final int mbridge_nativex_mbmediaview = 0x7f0d02da;
    public static final int mbridge_nativex_playerview = 0x7f0d02db;
    public static final int mbridge_order_layout_item = 0x7f0d02dc;
    public static final int mbridge_order_layout_list_landscape = 0x7f0d02dd;
    public static final int mbridge_order_layout_list_portrait = 0x7f0d02de;
    public static final int mbridge_playercommon_player_view = 0x7f0d02df;
    public static final int mbridge_reward_activity_video_templete = 0x7f0d02e0;
    public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d02e1;
    public static final int mbridge_reward_clickable_cta = 0x7f0d02e2;
    public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d02e3;
    public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d02e4;
    public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d02e5;
    public static final int mbridge_reward_endcard_h5 = 0x7f0d02e6;
    public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d02e7;
    public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d02e8;
    public static final int mbridge_reward_endcard_native_hor = 0x7f0d02e9;
    public static final int mbridge_reward_endcard_native_land = 0x7f0d02ea;
    public static final int mbridge_reward_endcard_vast = 0x7f0d02eb;
    public static final int mbridge_reward_layer_floor = 0x7f0d02ec;
    public static final int mbridge_reward_layer_floor_302 = 0x7f0d02ed;
    public static final int mbridge_reward_layer_floor_802 = 0x7f0d02ee;
    public static final int mbridge_reward_layer_floor_904 = 0x7f0d02ef;
    public static final int mbridge_reward_layer_floor_bottom = 0x7f0d02f0;
    public static final int mbridge_reward_more_offer_view = 0x7f0d02f1;
    public static final int mbridge_reward_videoend_cover = 0x7f0d02f2;
    public static final int mbridge_reward_videoview_item = 0x7f0d02f3;
    public static final int mbridge_reward_view_tag_item = 0x7f0d02f4;
    public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d02f5;
    public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d02f6;
}
