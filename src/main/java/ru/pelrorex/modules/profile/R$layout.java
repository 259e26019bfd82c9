/*
 * Holds layout-resource constants: each static final int names a layout that inflation calls use
 * to build a view tree, matching the value the app's resource table assigns. Java inlines these
 * literals into the classes that read them, so callers must be rebuilt before a changed value
 * reaches them.
 */
package ru.pelrorex.modules.profile;

public final class R$layout {
   /**
    * The fragment_ layouts come first, then the item_profile_ layouts; within this block names and
    * values both rise, from 2131558610 to 2131558907.
    */
   public static final int fragment_pager2_with_tabs = 2131558610;
   public static final int fragment_profile_feed = 2131558624;
   public static final int fragment_profile_flow = 2131558625;
   public static final int fragment_profile_list = 2131558626;
   public static final int fragment_profile_options = 2131558627;
   /**
    * The item_profile_info_ layouts take consecutive values 2131558900 through 2131558907, with
    * item_profile_feed_comment just before them at 2131558899.
    */
   public static final int item_profile_feed_comment = 2131558899;
   public static final int item_profile_info_best_post = 2131558900;
   public static final int item_profile_info_bio_big = 2131558901;
   public static final int item_profile_info_bio_small = 2131558902;
   public static final int item_profile_info_donations = 2131558903;
   public static final int item_profile_info_header = 2131558904;
   public static final int item_profile_info_tag = 2131558905;
   public static final int item_profile_info_tag_list = 2131558906;
   public static final int item_profile_info_tag_paging = 2131558907;
   /**
    * The mbridge_ layouts below are out of value order, for example mbridge_cm_alertview at
    * 2131559123 listed after mbridge_nativex_fullbasescreen at 2131559128, so look entries up by
    * name.
    */
   public static final int mbridge_more_offer_activity = 2131559127;
   public static final int mbridge_nativex_fullbasescreen = 2131559128;
   public static final int mbridge_cm_alertview = 2131559123;
   public static final int mbridge_reward_end_card_layout_portrait = 2131559140;
   public static final int mbridge_reward_endcard_native_hor = 2131559145;
   public static final int mbridge_order_layout_item = 2131559132;
   public static final int mbridge_playercommon_player_view = 2131559135;
   public static final int mbridge_nativex_fullscreen_top = 2131559129;
   public static final int mbridge_reward_view_tag_item = 2131559156;
   public static final int mbridge_nativex_mbmediaview = 2131559130;
   public static final int mbridge_reward_videoview_item = 2131559155;
   public static final int mbridge_reward_endcard_vast = 2131559147;
   public static final int mbridge_reward_endcard_native_half_portrait = 2131559144;
   /**
    * Shares its name with R$id.mbridge_bt_container but not its value; the layout constant belongs
    * in an inflate call and the ID in a view lookup.
    */
   public static final int mbridge_bt_container = 2131559122;
   public static final int mbridge_reward_clickable_cta = 2131559138;
   public static final int mbridge_reward_endcard_native_half_landscape = 2131559143;
   public static final int mbridge_reward_end_card_more_offer_item = 2131559141;
   public static final int mbridge_reward_endcard_native_land = 2131559146;
   public static final int mbridge_reward_layer_floor_302 = 2131559149;
   public static final int mbridge_order_layout_list_portrait = 2131559134;
   public static final int mbridge_reward_layer_floor_904 = 2131559151;
   public static final int mbridge_reward_layer_floor_bottom = 2131559152;
   public static final int mbridge_nativex_playerview = 2131559131;
   public static final int mbridge_reward_endcard_h5 = 2131559142;
   public static final int mbridge_reward_layer_floor_802 = 2131559150;
   public static final int mbridge_same_choice_one_layout_portrait = 2131559158;
   public static final int mbridge_order_layout_list_landscape = 2131559133;
   public static final int mbridge_reward_layer_floor = 2131559148;
   public static final int mbridge_cm_feedback_notice_layout = 2131559124;
   public static final int mbridge_cm_loading_layout = 2131559126;
   public static final int mbridge_reward_more_offer_view = 2131559153;
   public static final int mbridge_reward_videoend_cover = 2131559154;
   public static final int mbridge_reward_end_card_layout_landscape = 2131559139;
   public static final int mbridge_reward_activity_video_templete_transparent = 2131559137;
   public static final int mbridge_same_choice_one_layout_landscape = 2131559157;
   public static final int mbridge_reward_activity_video_templete = 2131559136;
   public static final int mbridge_cm_feedbackview = 2131559125;

   /**
    * This private constructor is the only one, so the class cannot be instantiated and serves only
    * as a holder of constants.
    */
   private R$layout() {
   }
}
