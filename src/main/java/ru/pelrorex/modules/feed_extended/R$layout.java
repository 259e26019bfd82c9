/*
 * Holds integer identifiers for Android layout resources as public static final int fields, one
 * per layout name. Callers inflate or set a layout by reading one of these fields. Every value is
 * distinct, and the values rise in the alphabetical order of the names. Like the view ids, each
 * field is a compile-time constant, so Java copies it into reading classes at compile time, and a
 * changed value needs those classes rebuilt. The class is never instantiated.
 */
package ru.pelrorex.modules.feed_extended;

/**
 * Final with a private constructor, so it only groups the layout constants.
 */
public final class R$layout {
    public static final int activity_videogallery = 2131558465;
    /**
     * fragment_container here, at 2131558577, is a layout id. It is not the view id of the same
     * name in R$id, at 2131362549, so swapping the two would hand the wrong kind of id to a
     * caller.
     */
    public static final int fragment_container = 2131558577;
    public static final int fragment_index_personal_feed = 2131558585;
    public static final int fragment_list_2 = 2131558587;
    public static final int fragment_personal_feed_promo = 2131558614;
    public static final int fragment_personal_search = 2131558616;
    public static final int fragment_poll = 2131558622;
    public static final int fragment_tag_feed = 2131558639;
    public static final int fragment_video_gallery_page = 2131558664;
    public static final int item_bet_of_day = 2131558756;
    /**
     * The four item_index_ layouts are consecutive, from 2131558824 to 2131558827, in the
     * alphabetical order matches_block, poll, trend, videogallery.
     */
    public static final int item_index_matches_block = 2131558824;
    public static final int item_index_poll = 2131558825;
    public static final int item_index_trend = 2131558826;
    public static final int item_index_videogallery = 2131558827;
    public static final int item_personal_progress = 2131558887;
    public static final int item_personal_search_text = 2131558888;
    public static final int item_personal_search_view = 2131558889;
    public static final int item_personal_search_zero_data = 2131558890;
    public static final int item_post_editor_cta = 2131558898;
    public static final int layout_birthday_switch_discovery_content = 2131559034;
    public static final int layout_toolbar_birthday_switch = 2131559054;
    /**
     * From here to the end, every name has the mbridge_ prefix, and the values form an unbroken
     * run: 37 layouts from 2131559122 to 2131559158, each one above the last.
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
    /**
     * Suffixes such as _302, _802 and _904 are part of the names themselves and sort as text, so
     * mbridge_reward_layer_floor_bottom comes after them.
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
     * A private constructor blocks instantiation from outside.
     */
    private R$layout() {
    }
}
