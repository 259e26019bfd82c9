/*
 * Holds layout ids as public static final int constants in a class that cannot be instantiated.
 * Like the id constants, they fall into two blocks. Unprefixed names come first, with values
 * rising in name order from 2131558430 to 2131559349. An mbridge_ block follows with consecutive
 * values. Each field is a compile-time constant, so it is copied into each class that reads it.
 */
package ru.pelrorex.modules.comments;

public final class R$layout {
    /**
     * Values in this block rise strictly but with gaps. For example, activity_comments_coordinator
     * is 2131558432, while the next value, activity_new_comment, is 2131558446.
     */
    public static final int activity_comments = 2131558430;
    public static final int activity_comments_answer = 2131558431;
    public static final int activity_comments_coordinator = 2131558432;
    public static final int activity_new_comment = 2131558446;
    public static final int comment_blacklist_placeholder2 = 2131558513;
    public static final int comments_tab_view = 2131558514;
    public static final int fragment_comment_input = 2131558574;
    public static final int fragment_comment_options = 2131558575;
    public static final int fragment_comments = 2131558576;
    public static final int item_comment = 2131558780;
    public static final int item_comment_app_review = 2131558781;
    public static final int item_comment_option = 2131558782;
    public static final int item_comment_paging = 2131558783;
    /**
     * The five item_comment entries take consecutive values from 2131558780 to 2131558784, in name
     * order.
     */
    public static final int item_comment_placeholder = 2131558784;
    public static final int item_mini_post = 2131558877;
    public static final int item_parent_comment = 2131558884;
    public static final int layout_antihate_comment_warning = 2131559032;
    public static final int layout_comment_donation = 2131559035;
    /**
     * mini_post matches the name of an R$id constant but has a different value, so the two are not
     * interchangeable.
     */
    public static final int mini_post = 2131559172;
    public static final int view_comments_footer = 2131559290;
    public static final int view_rate_comment_options = 2131559349;
    /**
     * The mbridge_ layouts run from 2131559122 to 2131559158, rising by one per line, 37 values in
     * name order. The run sits between layout_comment_donation (2131559035) and mini_post
     * (2131559172), so no value repeats within this class.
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
     * The constructor is private, so this class is never instantiated and serves only to hold its
     * constants.
     */
    private R$layout() {
    }
}
