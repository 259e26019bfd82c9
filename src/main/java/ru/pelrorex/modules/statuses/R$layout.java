/*
 * Gives int identifiers for layout files used by the statuses screens and by mbridge_-prefixed
 * layouts, for passing to Android's inflation and content-view calls. As compile-time constants
 * they are copied into each class that reads them. They rise strictly in field order, so each one
 * is unique here.
 */
package ru.pelrorex.modules.statuses;

/**
 * Final with a private constructor, so it is a constant holder that is never instantiated.
 */
public final class R$layout {
    /**
     * The first ids are sparse: activity_frame is 2131558438 and activity_new_status is
     * 2131558447, nine apart. A layout cannot be found by counting on from a known one.
     */
    public static final int activity_frame = 2131558438;
    public static final int activity_new_status = 2131558447;
    public static final int activity_status = 2131558455;
    public static final int activity_toolbar_coordinator = 2131558461;
    public static final int add_status_view = 2131558471;
    public static final int fragment_list = 2131558586;
    public static final int fragment_new_status = 2131558605;
    public static final int fragment_pager_with_tabs = 2131558612;
    public static final int fragment_status_content = 2131558637;
    public static final int item_status = 2131558947;
    public static final int item_status_content = 2131558948;
    /**
     * mbridge_bt_container here is 2131559122, but R$id.mbridge_bt_container is 2131362984. The
     * same name in two classes means two different things, a layout to inflate and a view to find,
     * and because both are int, swapping them still compiles. The mbridge_ run continues without
     * gaps to 2131559158: 37 names on 37 values.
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
     * view_created_status_attachment, at 2131559291, sits well apart from the view_status run.
     * That run takes 2131559365 through 2131559372 for its eight names.
     */
    public static final int view_created_status_attachment = 2131559291;
    public static final int view_status = 2131559365;
    public static final int view_status_attach_img_button = 2131559366;
    public static final int view_status_attach_tag_button = 2131559367;
    public static final int view_status_attachment = 2131559368;
    public static final int view_status_body = 2131559369;
    public static final int view_status_header = 2131559370;
    public static final int view_status_header_options = 2131559371;
    public static final int view_status_tag_suggestion = 2131559372;

    /**
     * This is the only constructor and it is private, so no instance can be made from outside the
     * class.
     */
    private R$layout() {
    }
}
