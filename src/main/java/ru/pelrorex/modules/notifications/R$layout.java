/*
 * Holds integer handles naming layout resources, which callers pass to inflation calls such as
 * LayoutInflater.inflate or Activity.setContentView to build a view tree. Ids found in that tree
 * come from R$id, which is a separate namespace. The same name can appear in both classes with
 * different values, as fragment_container and mbridge_bt_container do. The values are compile-time
 * constants, so they are copied into the classes that read them, and they rise with the sorted
 * names, so each is distinct.
 */
package ru.pelrorex.modules.notifications;

/**
 * Final with a private constructor, so it only groups static constants and is never instantiated.
 */
public final class R$layout {
    public static final int activity_mail = 2131558442;
    public static final int auth_layout = 2131558491;
    public static final int fragment_container = 2131558577;
    public static final int fragment_not_auth_notifications = 2131558607;
    public static final int fragment_notification_tabs = 2131558608;
    public static final int fragment_notifications = 2131558609;
    public static final int item_empty_data = 2131558789;
    public static final int item_friends = 2131558810;
    public static final int item_message = 2131558875;
    public static final int item_notification = 2131558882;
    /**
     * The mbridge_ layouts from here to mbridge_same_choice_one_layout_portrait are 37 consecutive
     * values, from 2131559122 to 2131559158. Values outside this run have gaps, such as
     * item_notification (2131558882) before this entry.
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
    /**
     * Landscape and portrait variants are separate constants, here 2131559139 and the next value,
     * 2131559140. Nothing in this class chooses between them by orientation; the calling code must
     * pick one.
     */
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
     * Sorts after every mbridge_ name, so its value, 2131559227, is above the whole run.
     * zero_notification_view, which is last, holds the largest value.
     */
    public static final int notification_custom_tab = 2131559227;
    public static final int zero_notification_view = 2131559389;

    private R$layout() {
    }
}
