/*
 * Android layout constants: each name maps to a fixed int on a class that can't be instantiated.
 * Four unprefixed layouts sit at scattered values, followed by a gap-free mbridge_ block. As with
 * the other holders, the literals are inlined into callers at compile time.
 */
package ru.pelrorex.modules.podcasts;

public final class R$layout {
   /**
    * fragment_list (2131558586) and fragment_pager2_with_tabs (2131558610) differ by 24, with no
    * constant of this class between them.
    */
   public static final int fragment_list = 2131558586;
   public static final int fragment_pager2_with_tabs = 2131558610;
   /**
    * item_podcast and item_podcasts_header are adjacent (2131558894, 2131558895), the shorter name
    * first.
    */
   public static final int item_podcast = 2131558894;
   public static final int item_podcasts_header = 2131558895;
   /**
    * Start of 37 consecutive values ending at 2131559158. mbridge_bt_container shares its name
    * with an R$id field but not its number, so the two can't be swapped.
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
    * The numbered floor variants _302, _802 and _904 sort as text and precede _bottom, since
    * digits have lower codes than letters.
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
    * Private constructor: the class is only a namespace.
    */
   private R$layout() {
   }
}
