/*
 * Maps layout names to int identifiers, so callers can refer to a layout resource by a named
 * constant instead of a raw number. Every field is a static final int compile-time constant, so
 * Java copies its value into each class that reads it. Changing a value here without rebuilding
 * those readers leaves them on the old number. The class holds no state and cannot be
 * instantiated.
 */
package ru.pelrorex.modules.ads;

public final class R$layout {
    /**
     * Values rise strictly down the list, so no two names share an identifier. A new entry must
     * stay distinct, or two names would resolve to the same layout.
     */
    public static final int ad_suggested_apps = 2131558466;
    public static final int item_ad_banner = 2131558736;
    public static final int item_ad_bookmaker_carousel = 2131558737;
    public static final int item_ad_bookmaker_carousel_entry = 2131558738;
    public static final int item_ad_container = 2131558739;
    public static final int item_ad_daily_bonus = 2131558740;
    /**
     * The big, big_direct and small variants are separate identifiers with no arithmetic link
     * between them. Code that chooses a variant must pick the matching constant itself.
     */
    public static final int item_ad_native_adfox_big = 2131558741;
    public static final int item_ad_native_adfox_big_direct = 2131558742;
    public static final int item_ad_native_adfox_small = 2131558743;
    public static final int item_ad_native_admob_big = 2131558744;
    public static final int item_ad_native_admob_small = 2131558745;
    /**
     * This value skips one number after the previous entry (2131558745 to 2131558747). Identifiers
     * here are therefore not guaranteed to be consecutive and must not be computed by offset from
     * a neighbour.
     */
    public static final int item_ad_request = 2131558747;
    public static final int item_strbody_banner_ad = 2131558949;
    public static final int item_winline_free_casts = 2131559026;
    public static final int layout_native_big = 2131559048;
    public static final int layout_native_big_direct = 2131559049;
    public static final int layout_native_small = 2131559050;
    /**
     * From here the prefixed entries form one contiguous run, 2131559122 through 2131559158, one
     * step apart, 37 identifiers in all.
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
     * After that run the numbers jump from 2131559158 to 2131559276, so no offset arithmetic holds
     * across this boundary either.
     */
    public static final int view_ad_bookmaker_carousel_entry = 2131559276;
    public static final int view_ad_catfish = 2131559277;
    public static final int view_ad_sticker = 2131559278;
    public static final int view_rating_adfox = 2131559351;
    public static final int view_winline_free_casts_entry = 2131559382;

    /**
     * The constructor is private, so the class serves only as a namespace for the constants above.
     */
    private R$layout() {
    }
}
