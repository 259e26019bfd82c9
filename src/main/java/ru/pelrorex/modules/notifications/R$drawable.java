/*
 * Maps drawable resource names to Android resource IDs of the form 0x7f08EEEE, where 0x7f is the
 * app package byte, 0x08 the drawable type and EEEE the entry index. The fields come in two kinds:
 * 132 mbridge_ fields carry constant initializers that javac inlines at every use site, and 15
 * blank finals receive their values in the static block. Reading one of the blank finals
 * initializes this class first; reading a constant does not touch the class at all.
 */
package ru.pelrorex.modules.notifications;

public final class R$drawable {
  /**
   * Blank final with no initializer here; its value comes from the static block, so it is not a
   * compile-time constant and cannot serve as a switch case label.
   */
  public static final int add_green_icon;

  public static final int bg_borderless_button;

  public static final int dorsky;

  public static final int dud;

  public static final int golovin;

  public static final int ic_added_icon;

  public static final int ic_avatar_default;

  /**
   * icon_comment and icon_comment_disable get consecutive entries 0x4d0 and 0x4d1 because the
   * suffixed name sorts right after the bare one; icon_fire follows the same pattern at 0x4d2 and
   * 0x4d3.
   */
  public static final int icon_comment;

  public static final int icon_comment_disable;

  public static final int icon_fire;

  public static final int icon_fire_disable;

  /**
   * Opens the constant-initialized run: 0x51d through 0x5a0 is 0x83 + 1 = 132 consecutive entries,
   * one per mbridge_ field, in alphabetical name order.
   */
  public static final int mbridge_banner_close = 0x7f08051d;

  public static final int mbridge_bottom_media_control = 0x7f08051e;

  /**
   * The alertview cancel and confirm drawables each appear as a base name plus _nor and _pressed
   * variants, so each set occupies three adjacent IDs (0x520–0x522 and 0x523–0x525).
   */
  public static final int mbridge_cm_alertview_bg = 0x7f08051f;

  public static final int mbridge_cm_alertview_cancel_bg = 0x7f080520;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f080521;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080522;

  public static final int mbridge_cm_alertview_confirm_bg = 0x7f080523;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080524;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080525;

  /**
   * backward, forward, exits and refresh follow one scheme: the base ID, then the variants in
   * alphabetical suffix order, e.g. backward 0x526, _disabled 0x527, _nor 0x528, _selected 0x529.
   */
  public static final int mbridge_cm_backward = 0x7f080526;

  public static final int mbridge_cm_backward_disabled = 0x7f080527;

  public static final int mbridge_cm_backward_nor = 0x7f080528;

  public static final int mbridge_cm_backward_selected = 0x7f080529;

  public static final int mbridge_cm_btn_shake = 0x7f08052a;

  public static final int mbridge_cm_circle_50black = 0x7f08052b;

  public static final int mbridge_cm_end_animation = 0x7f08052c;

  public static final int mbridge_cm_exits = 0x7f08052d;

  public static final int mbridge_cm_exits_nor = 0x7f08052e;

  public static final int mbridge_cm_exits_selected = 0x7f08052f;

  public static final int mbridge_cm_feedback_btn_bg = 0x7f080530;

  public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f080531;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f080532;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f080533;

  public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080534;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080535;

  public static final int mbridge_cm_forward = 0x7f080536;

  public static final int mbridge_cm_forward_disabled = 0x7f080537;

  public static final int mbridge_cm_forward_nor = 0x7f080538;

  public static final int mbridge_cm_forward_selected = 0x7f080539;

  /**
   * cm_head (0x53a) and cm_tail (0x542) bracket the highlight, progress and refresh entries purely
   * through alphabetical order.
   */
  public static final int mbridge_cm_head = 0x7f08053a;

  public static final int mbridge_cm_highlight = 0x7f08053b;

  public static final int mbridge_cm_progress = 0x7f08053c;

  public static final int mbridge_cm_progress_drawable = 0x7f08053d;

  public static final int mbridge_cm_progress_icon = 0x7f08053e;

  public static final int mbridge_cm_refresh = 0x7f08053f;

  public static final int mbridge_cm_refresh_nor = 0x7f080540;

  public static final int mbridge_cm_refresh_selected = 0x7f080541;

  public static final int mbridge_cm_tail = 0x7f080542;

  public static final int mbridge_demo_star_nor = 0x7f080543;

  public static final int mbridge_demo_star_sel = 0x7f080544;

  /**
   * The IDs track name spelling exactly: dialog_star_sel (0x545) precedes dilaog_star_nor (0x546)
   * because "dia" sorts before "dil".
   */
  public static final int mbridge_download_message_dialog_star_sel = 0x7f080545;

  public static final int mbridge_download_message_dilaog_star_nor = 0x7f080546;

  public static final int mbridge_finger_media_control = 0x7f080547;

  public static final int mbridge_icon_click_circle = 0x7f080548;

  public static final int mbridge_icon_click_hand = 0x7f080549;

  public static final int mbridge_icon_play_bg = 0x7f08054a;

  public static final int mbridge_native_bg_loading_camera = 0x7f08054b;

  public static final int mbridge_nativex_close = 0x7f08054c;

  public static final int mbridge_nativex_cta_land_nor = 0x7f08054d;

  public static final int mbridge_nativex_cta_land_pre = 0x7f08054e;

  public static final int mbridge_nativex_cta_por_nor = 0x7f08054f;

  public static final int mbridge_nativex_cta_por_pre = 0x7f080550;

  public static final int mbridge_nativex_full_land_close = 0x7f080551;

  public static final int mbridge_nativex_full_protial_close = 0x7f080552;

  public static final int mbridge_nativex_fullview_background = 0x7f080553;

  public static final int mbridge_nativex_pause = 0x7f080554;

  public static final int mbridge_nativex_play = 0x7f080555;

  public static final int mbridge_nativex_play_bg = 0x7f080556;

  public static final int mbridge_nativex_play_progress = 0x7f080557;

  /**
   * sound1 through sound8 take 0x558 to 0x55f, so soundN equals 0x557 + N; for sound5 that is
   * 0x557 + 5 = 0x55c.
   */
  public static final int mbridge_nativex_sound1 = 0x7f080558;

  public static final int mbridge_nativex_sound2 = 0x7f080559;

  public static final int mbridge_nativex_sound3 = 0x7f08055a;

  public static final int mbridge_nativex_sound4 = 0x7f08055b;

  public static final int mbridge_nativex_sound5 = 0x7f08055c;

  public static final int mbridge_nativex_sound6 = 0x7f08055d;

  public static final int mbridge_nativex_sound7 = 0x7f08055e;

  public static final int mbridge_nativex_sound8 = 0x7f08055f;

  /**
   * sound_animation, sound_bg, sound_close and sound_open follow the numbered sounds at 0x560 to
   * 0x563 because the underscore sorts after digits.
   */
  public static final int mbridge_nativex_sound_animation = 0x7f080560;

  public static final int mbridge_nativex_sound_bg = 0x7f080561;

  public static final int mbridge_nativex_sound_close = 0x7f080562;

  public static final int mbridge_nativex_sound_open = 0x7f080563;

  public static final int mbridge_order_layout_list_bg = 0x7f080564;

  /**
   * The reward_ run starts here at 0x565 and continues unbroken to reward_video_time_count_num_bg
   * at 0x593.
   */
  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f080565;

  public static final int mbridge_reward_close = 0x7f080566;

  public static final int mbridge_reward_close_ec = 0x7f080567;

  public static final int mbridge_reward_end_close_shape_oval = 0x7f080568;

  public static final int mbridge_reward_end_land_shape = 0x7f080569;

  public static final int mbridge_reward_end_pager_logo = 0x7f08056a;

  public static final int mbridge_reward_end_shape_oval = 0x7f08056b;

  public static final int mbridge_reward_flag_cn = 0x7f08056c;

  public static final int mbridge_reward_flag_en = 0x7f08056d;

  public static final int mbridge_reward_more_offer_default_bg = 0x7f08056e;

  public static final int mbridge_reward_notice = 0x7f08056f;

  public static final int mbridge_reward_popview_close = 0x7f080570;

  public static final int mbridge_reward_shape_choice = 0x7f080571;

  public static final int mbridge_reward_shape_choice_rl = 0x7f080572;

  public static final int mbridge_reward_shape_end_pager = 0x7f080573;

  public static final int mbridge_reward_shape_mf_selector = 0x7f080574;

  public static final int mbridge_reward_shape_mof_like_normal = 0x7f080575;

  public static final int mbridge_reward_shape_mof_like_pressed = 0x7f080576;

  public static final int mbridge_reward_shape_order = 0x7f080577;

  public static final int mbridge_reward_shape_order_history = 0x7f080578;

  public static final int mbridge_reward_shape_progress = 0x7f080579;

  public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f08057a;

  public static final int mbridge_reward_sound_close = 0x7f08057b;

  public static final int mbridge_reward_sound_open = 0x7f08057c;

  /**
   * Title drawables come in _land and _por pairs per language, with the _land one an ID below the
   * _por one (arabia 0x57d and 0x57e); the two zh entries have no such pair.
   */
  public static final int mbridge_reward_two_title_arabia_land = 0x7f08057d;

  public static final int mbridge_reward_two_title_arabia_por = 0x7f08057e;

  public static final int mbridge_reward_two_title_en_land = 0x7f08057f;

  public static final int mbridge_reward_two_title_en_por = 0x7f080580;

  public static final int mbridge_reward_two_title_france_land = 0x7f080581;

  public static final int mbridge_reward_two_title_france_por = 0x7f080582;

  public static final int mbridge_reward_two_title_germany_land = 0x7f080583;

  public static final int mbridge_reward_two_title_germany_por = 0x7f080584;

  public static final int mbridge_reward_two_title_japan_land = 0x7f080585;

  public static final int mbridge_reward_two_title_japan_por = 0x7f080586;

  public static final int mbridge_reward_two_title_korea_land = 0x7f080587;

  public static final int mbridge_reward_two_title_korea_por = 0x7f080588;

  public static final int mbridge_reward_two_title_russian_land = 0x7f080589;

  public static final int mbridge_reward_two_title_russian_por = 0x7f08058a;

  /**
   * zh (0x58b) precedes zh_trad (0x58c) because a name sorts before any longer name that it
   * prefixes.
   */
  public static final int mbridge_reward_two_title_zh = 0x7f08058b;

  public static final int mbridge_reward_two_title_zh_trad = 0x7f08058c;

  public static final int mbridge_reward_user = 0x7f08058d;

  public static final int mbridge_reward_vast_end_close = 0x7f08058e;

  public static final int mbridge_reward_vast_end_ok = 0x7f08058f;

  public static final int mbridge_reward_video_icon = 0x7f080590;

  public static final int mbridge_reward_video_progress_bg = 0x7f080591;

  public static final int mbridge_reward_video_progressbar_bg = 0x7f080592;

  public static final int mbridge_reward_video_time_count_num_bg = 0x7f080593;

  public static final int mbridge_shape_btn = 0x7f080594;

  public static final int mbridge_shape_line = 0x7f080595;

  /**
   * Digits inside names are plain characters for ordering: splash_corners_14 sits at 0x596,
   * between shape_line and slide_hand.
   */
  public static final int mbridge_shape_splash_corners_14 = 0x7f080596;

  public static final int mbridge_slide_hand = 0x7f080597;

  public static final int mbridge_slide_rightarrow = 0x7f080598;

  /**
   * button_bg_gray (0x599) comes before button_bg_gray_55 (0x59a), and both come before
   * button_bg_green, following character order.
   */
  public static final int mbridge_splash_button_bg_gray = 0x7f080599;

  public static final int mbridge_splash_button_bg_gray_55 = 0x7f08059a;

  public static final int mbridge_splash_button_bg_green = 0x7f08059b;

  public static final int mbridge_splash_close_bg = 0x7f08059c;

  public static final int mbridge_splash_notice = 0x7f08059d;

  public static final int mbridge_video_common_full_star = 0x7f08059e;

  public static final int mbridge_video_common_full_while_star = 0x7f08059f;

  /**
   * Last constant-initialized entry, 0x5a0; the static block's read_all_icon fields resume above
   * it at 0x64e.
   */
  public static final int mbridge_video_common_half_star = 0x7f0805a0;

  /**
   * Like the fields before the mbridge_ run, these four are blank finals set only in the static
   * block.
   */
  public static final int read_all_icon_grey;

  public static final int read_all_icon_white;

  public static final int two_comments;

  public static final int two_comments_disable;

  static {
    add_green_icon = 0x7f080087;
    bg_borderless_button = 0x7f080134;
    dorsky = 0x7f0801f9;
    dud = 0x7f0801fd;
    golovin = 0x7f0802ed;
    ic_added_icon = 0x7f0802fc;
    ic_avatar_default = 0x7f08030e;
    icon_comment = 0x7f0804d0;
    icon_comment_disable = 0x7f0804d1;
    icon_fire = 0x7f0804d2;
    icon_fire_disable = 0x7f0804d3;
    read_all_icon_grey = 0x7f08064e;
    read_all_icon_white = 0x7f08064f;
    two_comments = 0x7f080693;
    two_comments_disable = 0x7f080694;
  }

  /**
   * Private so that no instance is created; all access goes through the static fields.
   */
  private R$drawable() {}
}
