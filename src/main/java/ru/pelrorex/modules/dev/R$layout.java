/*
 * Maps layout names to fixed int values, one constant per layout resource, of the kind passed to
 * Activity.setContentView or LayoutInflater.inflate. Four names without the mbridge_ prefix come
 * first, followed by 37 mbridge_ names whose values run without gaps from 2131559122 to
 * 2131559158.
 */
package ru.pelrorex.modules.dev;

public final class R$layout {
    /**
     * activity_debug (2131558435) and activity_debug_dependencies (2131558436) share a prefix but
     * are separate layouts, and the next value, 2131558518, is not adjacent to them.
     */
    public static final int activity_debug = 2131558435;
    public static final int activity_debug_dependencies = 2131558436;
    public static final int debug_change_domain_dialog = 2131558518;
    public static final int debug_change_graphql_endpoint_dialog = 2131558519;
    /**
     * Same name as R$id.mbridge_bt_container but a different number, 2131559122 against
     * 2131362984, because each nested class holds its own resource type.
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
    /**
     * The landscape and portrait variants are separate constants, 2131559133 and 2131559134; these
     * fields hold only the two numbers and make no orientation check.
     */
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
    /**
     * The digits in floor_302, floor_802 and floor_904 are just part of the names; the values
     * follow name order, 2131559149, 2131559150 and 2131559151, with floor_bottom next at
     * 2131559152.
     */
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
     * Private, because the class exists only to carry constants.
     */
    private R$layout() {
    }
}
