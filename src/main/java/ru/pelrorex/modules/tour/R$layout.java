/*
 * Lists the int identifiers of the layouts this module works with, as compile-time constants on a
 * final class whose private constructor blocks instances. Android code passes such ids to layout
 * inflation or to setContentView. Java copies each value into every class that reads it, so
 * readers see a new value only after recompiling. Names are in ASCII order and the values rise
 * with them, from activity_new_tour at 2131558448 to mbridge_same_choice_one_layout_portrait at
 * 2131559158.
 */
package ru.pelrorex.modules.tour;

public final class R$layout {
    public static final int activity_new_tour = 2131558448;
    public static final int activity_tour_etalon = 2131558462;
    /**
     * fragment_auth_tournament (2131558566) and fragment_tour_auth_tournament (2131558643) are
     * separate layouts with near-identical names; the tour_ infix is what selects one over the
     * other.
     */
    public static final int fragment_auth_tournament = 2131558566;
    public static final int fragment_tour_auth_tournament = 2131558643;
    public static final int fragment_tour_favorites = 2131558644;
    public static final int fragment_tour_favorites_search = 2131558645;
    /**
     * fragment_tour_hello and fragment_tour_hello_sv hold the consecutive values 2131558646 and
     * 2131558647 but stand for two distinct layouts.
     */
    public static final int fragment_tour_hello = 2131558646;
    public static final int fragment_tour_hello_sv = 2131558647;
    public static final int fragment_tour_list = 2131558648;
    public static final int fragment_tour_new_auth = 2131558649;
    public static final int fragment_tour_push_help = 2131558650;
    public static final int fragment_tour_push_new = 2131558651;
    public static final int fragment_tour_push_tournament = 2131558652;
    /**
     * The item_tour_ entries run unbroken from 2131558990 to 2131558998, giving nine ids for nine
     * names.
     */
    public static final int item_tour_favorites = 2131558990;
    public static final int item_tour_favorites_search = 2131558991;
    public static final int item_tour_favorites_search_title = 2131558992;
    public static final int item_tour_favorites_search_zero_data = 2131558993;
    public static final int item_tour_favorites_title = 2131558994;
    public static final int item_tour_push = 2131558995;
    public static final int item_tour_push_header = 2131558996;
    public static final int item_tour_push_help = 2131558997;
    public static final int item_tour_teams = 2131558998;
    public static final int layout_flag_tour = 2131559040;
    public static final int layout_tour_favorites_search = 2131559055;
    public static final int layout_tour_new_auth_divider = 2131559056;
    /**
     * The mbridge_ layouts form one unbroken run of 37 values, 2131559122 through 2131559158
     * (2131559158 - 2131559122 + 1 = 37). The first of them shares its name with
     * R$id.mbridge_bt_container yet has a different value.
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
     * Private, so the class is never instantiated and serves only to group the static constants.
     */
    private R$layout() {
    }
}
