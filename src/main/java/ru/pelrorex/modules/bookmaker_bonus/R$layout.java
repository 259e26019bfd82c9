/*
 * Maps each layout name in the bookmaker_bonus module to an int id of the kind Android passes to
 * layout inflation and setContentView. As in R$id, every field is a compile-time constant copied
 * into callers when they compile. Names sort by character code, with values rising in step, and
 * the class is never instantiated.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$layout {
    public static final int fragment_bookmaker_bonus = 2131558569;
    public static final int fragment_bookmaker_bottom_sheet = 2131558570;
    public static final int fragment_bookmaker_validation = 2131558571;
    /**
     * Same name as R$id.fragment_container but a different value, 2131558577 against 2131362549.
     * Passing this one where a view id is expected still compiles, since both are plain ints.
     */
    public static final int fragment_container = 2131558577;
    public static final int include_bookmaker_info_button = 2131558713;
    public static final int item_bookmaker_bonus = 2131558758;
    public static final int item_bookmaker_coefs_footer = 2131558760;
    public static final int item_bookmaker_match_promobet = 2131558763;
    public static final int item_bookmaker_widget = 2131558765;
    public static final int item_bookmaker_widget_line = 2131558766;
    /**
     * Opens a run of 37 mbridge_ layouts with consecutive values, from 2131559122 through
     * 2131559158 at mbridge_same_choice_one_layout_portrait (2131559158 − 2131559122 + 1 = 37).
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
    public static final int mbridge_same_choice_one_layout_portrait = 2131559158;
    /**
     * view_bookmaker_bonus_button and view_bookmaker_wide_button resume at 2131559283, after the
     * mbridge_ run ends at 2131559158, so values are not consecutive across groups.
     */
    public static final int view_bookmaker_bonus_button = 2131559283;
    public static final int view_bookmaker_wide_button = 2131559284;

    /**
     * Private and empty: the class exists only for its static fields.
     */
    private R$layout() {
    }
}
