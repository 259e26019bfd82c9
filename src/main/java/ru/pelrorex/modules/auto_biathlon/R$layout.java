/*
 * Gives int identifiers to layouts as compile-time constants in a class that other code cannot
 * instantiate. Seven module-named entries come first, followed by a run of mbridge_ entries, and
 * values rise in declaration order. Because javac inlines such constants into the classes that
 * read them, a changed number reaches only code compiled after the change.
 */
package ru.pelrorex.modules.auto_biathlon;

public final class R$layout {
    /**
     * The module's own entries are spaced unevenly. item_auto_biathlon_calendar_match (2131558753)
     * and item_auto_biathlon_calendar_section (2131558754) are adjacent, while
     * item_tournament_table_header (2131559013) is four below item_tournament_table_player
     * (2131559017).
     */
    public static final int fragment_calendar_auto_biathlon = 2131558572;
    public static final int fragment_tournament_table_auto_biathlon = 2131558656;
    public static final int item_auto_biathlon_calendar_match = 2131558753;
    public static final int item_auto_biathlon_calendar_section = 2131558754;
    public static final int item_tournament_table_header = 2131559013;
    public static final int item_tournament_table_player = 2131559017;
    public static final int item_tournament_table_section = 2131559018;
    /**
     * The mbridge_ entries are contiguous: 37 fields from 2131559122 to 2131559158, a span of 36.
     * mbridge_bt_container shares its name with an R$id field of value 2131362984, and since both
     * are int, only the class qualifier keeps the two apart.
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
     * Private and empty, so the class is reachable only through its static fields.
     */
    private R$layout() {
    }
}
