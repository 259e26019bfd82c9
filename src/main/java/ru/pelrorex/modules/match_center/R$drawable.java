/*
 * Drawable resource ids, held as static final int constants in a class whose private constructor
 * blocks instantiation. An id must be resolved, for instance with ContextCompat.getDrawable or
 * ImageView.setImageResource, before anything is drawn. Every field is a plain int, so passing one
 * to an API that expects a color or a pixel size still compiles. Values rise with the names in
 * sorted order across both the ic_ group and the mbridge_ group. As compile-time constants they
 * are copied into every class that reads them, so callers need recompiling when a number changes.
 */
package ru.pelrorex.modules.match_center;

public final class R$drawable {
  /**
   * The twelve ic_ ids are not contiguous, for example 2131231576 then 2131231593, so no id can be
   * worked out from another by arithmetic.
   */
  public static final int ic_feedback_24dp = 2131231576;

  public static final int ic_heart_24 = 2131231593;

  /**
   * The not_started and started icons have adjacent ids, 2131231612 and 2131231613, only because
   * of sort order. Choose between them by field name, not by offsetting one id.
   */
  public static final int ic_match_center_live_broadcast_not_started = 2131231612;

  public static final int ic_match_center_live_broadcast_started = 2131231613;

  public static final int ic_match_center_team_logo_placeholder = 2131231615;

  public static final int ic_notifications_active_outline_24 = 2131231650;

  public static final int ic_play_fonbet_2 = 2131231666;

  public static final int ic_sidebar_matches = 2131231782;

  /**
   * star_big_default, star_big_selected and star_filled are three separate resources at
   * 2131231833, 2131231834 and 2131231839. The first two differ by one only because their names
   * sort next to each other.
   */
  public static final int ic_star_big_default = 2131231833;

  public static final int ic_star_big_selected = 2131231834;

  public static final int ic_star_filled = 2131231839;

  public static final int ic_wifi_off_24dp = 2131231941;

  /**
   * From mbridge_banner_close to mbridge_video_common_half_star the 132 ids run without gaps, from
   * 2131232029 through 2131232160, in name order.
   */
  public static final int mbridge_banner_close = 2131232029;

  public static final int mbridge_bottom_media_control = 2131232030;

  public static final int mbridge_cm_alertview_bg = 2131232031;

  /**
   * The cancel_bg entry and its _nor and _pressed forms are three separate ids, 2131232032 to
   * 2131232034. Each names its own resource, and nothing here ties the base name to the suffixed
   * ones; the confirm_bg entries below follow the same pattern.
   */
  public static final int mbridge_cm_alertview_cancel_bg = 2131232032;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 2131232033;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131232034;

  public static final int mbridge_cm_alertview_confirm_bg = 2131232035;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 2131232036;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131232037;

  public static final int mbridge_cm_backward = 2131232038;

  public static final int mbridge_cm_backward_disabled = 2131232039;

  public static final int mbridge_cm_backward_nor = 2131232040;

  public static final int mbridge_cm_backward_selected = 2131232041;

  public static final int mbridge_cm_btn_shake = 2131232042;

  public static final int mbridge_cm_circle_50black = 2131232043;

  public static final int mbridge_cm_end_animation = 2131232044;

  public static final int mbridge_cm_exits = 2131232045;

  public static final int mbridge_cm_exits_nor = 2131232046;

  public static final int mbridge_cm_exits_selected = 2131232047;

  public static final int mbridge_cm_feedback_btn_bg = 2131232048;

  public static final int mbridge_cm_feedback_choice_btn_bg = 2131232049;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131232050;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131232051;

  public static final int mbridge_cm_feedback_dialog_view_bg = 2131232052;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131232053;

  public static final int mbridge_cm_forward = 2131232054;

  public static final int mbridge_cm_forward_disabled = 2131232055;

  public static final int mbridge_cm_forward_nor = 2131232056;

  public static final int mbridge_cm_forward_selected = 2131232057;

  public static final int mbridge_cm_head = 2131232058;

  public static final int mbridge_cm_highlight = 2131232059;

  public static final int mbridge_cm_progress = 2131232060;

  public static final int mbridge_cm_progress_drawable = 2131232061;

  public static final int mbridge_cm_progress_icon = 2131232062;

  public static final int mbridge_cm_refresh = 2131232063;

  public static final int mbridge_cm_refresh_nor = 2131232064;

  public static final int mbridge_cm_refresh_selected = 2131232065;

  public static final int mbridge_cm_tail = 2131232066;

  public static final int mbridge_demo_star_nor = 2131232067;

  public static final int mbridge_demo_star_sel = 2131232068;

  /**
   * Ordering follows the exact spelling: dialog_star_sel at 2131232069 sorts before
   * dilaog_star_nor at 2131232070, because "dia" comes before "dil".
   */
  public static final int mbridge_download_message_dialog_star_sel = 2131232069;

  public static final int mbridge_download_message_dilaog_star_nor = 2131232070;

  public static final int mbridge_finger_media_control = 2131232071;

  public static final int mbridge_icon_click_circle = 2131232072;

  public static final int mbridge_icon_click_hand = 2131232073;

  public static final int mbridge_icon_play_bg = 2131232074;

  public static final int mbridge_native_bg_loading_camera = 2131232075;

  public static final int mbridge_nativex_close = 2131232076;

  public static final int mbridge_nativex_cta_land_nor = 2131232077;

  public static final int mbridge_nativex_cta_land_pre = 2131232078;

  public static final int mbridge_nativex_cta_por_nor = 2131232079;

  public static final int mbridge_nativex_cta_por_pre = 2131232080;

  public static final int mbridge_nativex_full_land_close = 2131232081;

  public static final int mbridge_nativex_full_protial_close = 2131232082;

  /**
   * fullview_background comes after full_land_close and full_protial_close because the underscore
   * sorts before the letter v.
   */
  public static final int mbridge_nativex_fullview_background = 2131232083;

  public static final int mbridge_nativex_pause = 2131232084;

  public static final int mbridge_nativex_play = 2131232085;

  public static final int mbridge_nativex_play_bg = 2131232086;

  public static final int mbridge_nativex_play_progress = 2131232087;

  /**
   * sound1 to sound8 take 2131232088 to 2131232095. Digits sort before the underscore, so
   * sound_animation comes next at 2131232096 instead of ahead of the numbered ones.
   */
  public static final int mbridge_nativex_sound1 = 2131232088;

  public static final int mbridge_nativex_sound2 = 2131232089;

  public static final int mbridge_nativex_sound3 = 2131232090;

  public static final int mbridge_nativex_sound4 = 2131232091;

  public static final int mbridge_nativex_sound5 = 2131232092;

  public static final int mbridge_nativex_sound6 = 2131232093;

  public static final int mbridge_nativex_sound7 = 2131232094;

  public static final int mbridge_nativex_sound8 = 2131232095;

  public static final int mbridge_nativex_sound_animation = 2131232096;

  public static final int mbridge_nativex_sound_bg = 2131232097;

  public static final int mbridge_nativex_sound_close = 2131232098;

  public static final int mbridge_nativex_sound_open = 2131232099;

  public static final int mbridge_order_layout_list_bg = 2131232100;

  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131232101;

  public static final int mbridge_reward_close = 2131232102;

  public static final int mbridge_reward_close_ec = 2131232103;

  public static final int mbridge_reward_end_close_shape_oval = 2131232104;

  public static final int mbridge_reward_end_land_shape = 2131232105;

  public static final int mbridge_reward_end_pager_logo = 2131232106;

  public static final int mbridge_reward_end_shape_oval = 2131232107;

  public static final int mbridge_reward_flag_cn = 2131232108;

  public static final int mbridge_reward_flag_en = 2131232109;

  public static final int mbridge_reward_more_offer_default_bg = 2131232110;

  public static final int mbridge_reward_notice = 2131232111;

  public static final int mbridge_reward_popview_close = 2131232112;

  public static final int mbridge_reward_shape_choice = 2131232113;

  public static final int mbridge_reward_shape_choice_rl = 2131232114;

  public static final int mbridge_reward_shape_end_pager = 2131232115;

  public static final int mbridge_reward_shape_mf_selector = 2131232116;

  public static final int mbridge_reward_shape_mof_like_normal = 2131232117;

  public static final int mbridge_reward_shape_mof_like_pressed = 2131232118;

  public static final int mbridge_reward_shape_order = 2131232119;

  public static final int mbridge_reward_shape_order_history = 2131232120;

  public static final int mbridge_reward_shape_progress = 2131232121;

  public static final int mbridge_reward_shape_videoend_buttonbg = 2131232122;

  public static final int mbridge_reward_sound_close = 2131232123;

  public static final int mbridge_reward_sound_open = 2131232124;

  /**
   * The two_title entries come in _land and _por pairs per name, consecutive from 2131232125 to
   * 2131232138. The zh and zh_trad entries that follow, at 2131232139 and 2131232140, have no such
   * suffix.
   */
  public static final int mbridge_reward_two_title_arabia_land = 2131232125;

  public static final int mbridge_reward_two_title_arabia_por = 2131232126;

  public static final int mbridge_reward_two_title_en_land = 2131232127;

  public static final int mbridge_reward_two_title_en_por = 2131232128;

  public static final int mbridge_reward_two_title_france_land = 2131232129;

  public static final int mbridge_reward_two_title_france_por = 2131232130;

  public static final int mbridge_reward_two_title_germany_land = 2131232131;

  public static final int mbridge_reward_two_title_germany_por = 2131232132;

  public static final int mbridge_reward_two_title_japan_land = 2131232133;

  public static final int mbridge_reward_two_title_japan_por = 2131232134;

  public static final int mbridge_reward_two_title_korea_land = 2131232135;

  public static final int mbridge_reward_two_title_korea_por = 2131232136;

  public static final int mbridge_reward_two_title_russian_land = 2131232137;

  public static final int mbridge_reward_two_title_russian_por = 2131232138;

  public static final int mbridge_reward_two_title_zh = 2131232139;

  public static final int mbridge_reward_two_title_zh_trad = 2131232140;

  public static final int mbridge_reward_user = 2131232141;

  public static final int mbridge_reward_vast_end_close = 2131232142;

  public static final int mbridge_reward_vast_end_ok = 2131232143;

  public static final int mbridge_reward_video_icon = 2131232144;

  public static final int mbridge_reward_video_progress_bg = 2131232145;

  /**
   * video_progressbar_bg at 2131232146 follows video_progress_bg at 2131232145, since the
   * underscore sorts before b.
   */
  public static final int mbridge_reward_video_progressbar_bg = 2131232146;

  public static final int mbridge_reward_video_time_count_num_bg = 2131232147;

  public static final int mbridge_shape_btn = 2131232148;

  public static final int mbridge_shape_line = 2131232149;

  public static final int mbridge_shape_splash_corners_14 = 2131232150;

  public static final int mbridge_slide_hand = 2131232151;

  public static final int mbridge_slide_rightarrow = 2131232152;

  public static final int mbridge_splash_button_bg_gray = 2131232153;

  public static final int mbridge_splash_button_bg_gray_55 = 2131232154;

  public static final int mbridge_splash_button_bg_green = 2131232155;

  public static final int mbridge_splash_close_bg = 2131232156;

  public static final int mbridge_splash_notice = 2131232157;

  /**
   * full_star, full_while_star and half_star close the mbridge_ block, with half_star at
   * 2131232160 as the highest id in the class.
   */
  public static final int mbridge_video_common_full_star = 2131232158;

  public static final int mbridge_video_common_full_while_star = 2131232159;

  public static final int mbridge_video_common_half_star = 2131232160;

  /**
   * Private and empty, so the class is reached only through its static fields.
   */
  private R$drawable() {
  }
}
