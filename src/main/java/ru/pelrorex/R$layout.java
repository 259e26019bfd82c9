/*
 * Defines 37 named int constants whose values rise by one in ascending character-code order of the
 * names, from 0x7f0d02d2 to 0x7f0d02f6. 0x2f6 minus 0x2d2 is 36, and counting the first entry
 * gives 37. The class is final with a private constructor, so it is never instantiated. Because
 * its values are literals, they are inlined into callers at compile time.
 */
package ru.pelrorex;

public final class R$layout {

    private R$layout() {
    }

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

    /**
     * The end_card names come before the endcard names because underscore sorts below c.
     */
    public static final int mbridge_reward_endcard_h5 = 0x7f0d02e6;

    public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d02e7;

    public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d02e8;

    public static final int mbridge_reward_endcard_native_hor = 0x7f0d02e9;

    public static final int mbridge_reward_endcard_native_land = 0x7f0d02ea;

    public static final int mbridge_reward_endcard_vast = 0x7f0d02eb;

    public static final int mbridge_reward_layer_floor = 0x7f0d02ec;

    /**
     * Digit suffixes sort as characters, so _302, _802 and _904 follow the bare floor name in that
     * order. _bottom comes after all three because digits sort below letters. Their values are
     * 0x7f0d02ed through 0x7f0d02f0.
     */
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
