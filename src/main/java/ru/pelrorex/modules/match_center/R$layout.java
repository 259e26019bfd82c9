/*
 * Gives each layout name used by this module a fixed int, as public static final constants read by
 * name from one final class that cannot be instantiated. There are no methods, state or call
 * order. The 37 names starting with mbridge_ come first, with the consecutive values 2131559122 to
 * 2131559158. The module's own layouts follow, in alphabetical order, with rising values and gaps.
 */
package ru.pelrorex.modules.match_center;

public final class R$layout {
    /**
     * The same name also appears in R$id, with the value 2131362984. Separate nested classes keep
     * the two apart, and their values differ, so R$layout.mbridge_bt_container and
     * R$id.mbridge_bt_container cannot stand in for each other. Because the constants are static
     * final literals, javac inlines them into the classes that read them, and those classes see a
     * changed value only after they are recompiled.
     */
    public static final int mbridge_bt_container = 2131559122;
    public static final int mbridge_cm_alertview = 2131559123;
    public static final int mbridge_cm_feedback_notice_layout = 2131559124;
    public static final int mbridge_cm_feedbackview = 2131559125;
    public static final int mbridge_cm_loading_layout = 2131559126;
    public static final int mbridge_more_offer_activity = 2131559127;
    public static final int mbridge_nativex_fullbasescreen = 2131559128;
    public static final int mbridge_nativex_fullscreen_top = 2131559129;
    public static final int mbridge_nativex_mbmediaview = 2131559130;
    public static final int mbridge_nativex_playerview = 2131559131;
    public static final int mbridge_order_layout_item = 2131559132;
    public static final int mbridge_order_layout_list_landscape = 2131559133;
    public static final int mbridge_order_layout_list_portrait = 2131559134;
    public static final int mbridge_playercommon_player_view = 2131559135;
    public static final int mbridge_reward_activity_video_templete = 2131559136;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131559137;
    public static final int mbridge_reward_clickable_cta = 2131559138;
    public static final int mbridge_reward_end_card_layout_landscape = 2131559139;
    public static final int mbridge_reward_end_card_layout_portrait = 2131559140;
    public static final int mbridge_reward_end_card_more_offer_item = 2131559141;
    public static final int mbridge_reward_endcard_h5 = 2131559142;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131559143;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131559144;
    public static final int mbridge_reward_endcard_native_hor = 2131559145;
    public static final int mbridge_reward_endcard_native_land = 2131559146;
    public static final int mbridge_reward_endcard_vast = 2131559147;
    public static final int mbridge_reward_layer_floor = 2131559148;
    public static final int mbridge_reward_layer_floor_302 = 2131559149;
    public static final int mbridge_reward_layer_floor_802 = 2131559150;
    public static final int mbridge_reward_layer_floor_904 = 2131559151;
    public static final int mbridge_reward_layer_floor_bottom = 2131559152;
    public static final int mbridge_reward_more_offer_view = 2131559153;
    public static final int mbridge_reward_videoend_cover = 2131559154;
    public static final int mbridge_reward_videoview_item = 2131559155;
    public static final int mbridge_reward_view_tag_item = 2131559156;
    public static final int mbridge_same_choice_one_layout_landscape = 2131559157;
    /**
     * The mbridge_ run ends at 2131559158.
     */
    public static final int mbridge_same_choice_one_layout_portrait = 2131559158;
    /**
     * From fragment_match_center (2131558595) through layout_match_center_zero_data (2131559047),
     * every value lies below the mbridge_ run. The three view_match_center_ names take 2131559302
     * to 2131559304, above it. As a result, no layout value is used twice in this class.
     */
    public static final int fragment_match_center = 2131558595;
    public static final int fragment_match_center_options = 2131558596;
    public static final int fragment_match_center_page = 2131558597;
    public static final int fragment_recyclerview = 2131558629;
    public static final int item_match_center_calendar = 2131558840;
    public static final int item_match_center_category = 2131558841;
    public static final int item_match_center_extra_option = 2131558842;
    public static final int item_match_center_fonbet_promo = 2131558843;
    public static final int item_match_center_group = 2131558844;
    public static final int item_match_center_match = 2131558845;
    public static final int item_match_center_match_placeholder = 2131558846;
    public static final int item_match_center_tournament = 2131558847;
    public static final int layout_match_center_coefs = 2131559043;
    public static final int layout_match_center_red_cards = 2131559044;
    public static final int layout_match_center_snackbar = 2131559045;
    public static final int layout_match_center_xg = 2131559046;
    public static final int layout_match_center_zero_data = 2131559047;
    /**
     * The view_match_center_ fields jump from 2131559047 to 2131559302, so a value cannot be
     * worked out by counting on from the previous line.
     */
    public static final int view_match_center_calendar = 2131559302;
    public static final int view_match_center_score = 2131559303;
    public static final int view_match_center_toolbar_content = 2131559304;

    /**
     * This private constructor is the only one, and nothing calls it, so the class stays a static
     * holder.
     */
    private R$layout() {
    }
}
