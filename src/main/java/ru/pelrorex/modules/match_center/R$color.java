/*
 * Maps color resource names to Android resource ids as static final int constants, in a class that
 * its private constructor keeps from being instantiated. The values are ids, not ARGB colors, so a
 * caller must resolve one through a Context's resources, for example with ContextCompat.getColor,
 * before painting with it. Each field is a compile-time constant, so Java copies its value into
 * any class that reads it, and a changed number reaches callers only when they are recompiled. Ids
 * rise with the field names in sorted order throughout the class.
 */
package ru.pelrorex.modules.match_center;

public final class R$color {
  public static final int accent = 2131099681;

  /**
   * black and text_black are separate ids, 2131099766 and 2131101196. Swapping them still
   * compiles, and the mistake shows only at run time if the two resources differ.
   */
  public static final int black = 2131099766;

  /**
   * The match_center_ ids are spaced unevenly: background_color is 2131100406 and
   * calendar_day_of_month_color is 2131100409. A neighbour's id can't be found by adding one, so
   * refer to each field by name.
   */
  public static final int match_center_background_color = 2131100406;

  public static final int match_center_calendar_day_of_month_color = 2131100409;

  public static final int match_center_calendar_day_of_week_color = 2131100410;

  public static final int match_center_calendar_today_border_color = 2131100412;

  public static final int match_center_divider = 2131100414;

  public static final int match_center_green = 2131100415;

  public static final int match_center_grey_aa = 2131100416;

  public static final int match_center_option_default_category = 2131100418;

  public static final int match_center_option_notifications = 2131100419;

  public static final int match_center_score_black_background = 2131100420;

  public static final int match_center_score_green_background = 2131100422;

  /**
   * This id is 2131100423 and the plain score green background is 2131100422. They are two
   * separate resources, and nothing in this class links one to the other, so the caller picks
   * which one to use.
   */
  public static final int match_center_score_green_background_rebranding = 2131100423;

  public static final int match_center_score_grey_background = 2131100424;

  public static final int match_center_score_progress = 2131100425;

  public static final int match_center_score_progress_rebranding = 2131100426;

  public static final int match_center_snackbar_pink = 2131100427;

  public static final int match_center_snackbar_yellow = 2131100428;

  public static final int match_center_xg_bg = 2131100429;

  /**
   * From mbridge_black through mbridge_white the 56 ids are consecutive, 2131100651 up to
   * 2131100706, one per field in name order.
   */
  public static final int mbridge_black = 2131100651;

  public static final int mbridge_black_66 = 2131100652;

  public static final int mbridge_black_alpha_50 = 2131100653;

  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100654;

  public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100655;

  public static final int mbridge_color_999999 = 2131100656;

  public static final int mbridge_color_cc000000 = 2131100657;

  public static final int mbridge_common_white = 2131100658;

  public static final int mbridge_cpb_blue = 2131100659;

  public static final int mbridge_cpb_blue_dark = 2131100660;

  public static final int mbridge_cpb_green = 2131100661;

  public static final int mbridge_cpb_green_dark = 2131100662;

  public static final int mbridge_cpb_grey = 2131100663;

  public static final int mbridge_cpb_red = 2131100664;

  public static final int mbridge_cpb_red_dark = 2131100665;

  public static final int mbridge_cpb_white = 2131100666;

  public static final int mbridge_dd_grey = 2131100667;

  public static final int mbridge_ee_grey = 2131100668;

  public static final int mbridge_more_offer_list_bg = 2131100669;

  public static final int mbridge_nativex_cta_txt_nor = 2131100670;

  public static final int mbridge_nativex_cta_txt_pre = 2131100671;

  public static final int mbridge_nativex_land_cta_bg_nor = 2131100672;

  public static final int mbridge_nativex_por_cta_bg_nor = 2131100673;

  public static final int mbridge_nativex_por_cta_bg_pre = 2131100674;

  public static final int mbridge_nativex_sound_bg = 2131100675;

  public static final int mbridge_purple_200 = 2131100676;

  public static final int mbridge_purple_500 = 2131100677;

  public static final int mbridge_purple_700 = 2131100678;

  public static final int mbridge_reward_black = 2131100679;

  public static final int mbridge_reward_cta_bg = 2131100680;

  public static final int mbridge_reward_desc_textcolor = 2131100681;

  public static final int mbridge_reward_endcard_hor_bg = 2131100682;

  public static final int mbridge_reward_endcard_land_bg = 2131100683;

  public static final int mbridge_reward_endcard_line_bg = 2131100684;

  public static final int mbridge_reward_endcard_vast_bg = 2131100685;

  public static final int mbridge_reward_kiloo_background = 2131100686;

  public static final int mbridge_reward_layer_text_bg = 2131100687;

  public static final int mbridge_reward_minicard_bg = 2131100688;

  public static final int mbridge_reward_six_black_transparent = 2131100689;

  public static final int mbridge_reward_six_black_transparent1 = 2131100690;

  public static final int mbridge_reward_six_black_transparent2 = 2131100691;

  public static final int mbridge_reward_title_textcolor = 2131100692;

  public static final int mbridge_reward_white = 2131100693;

  public static final int mbridge_teal_200 = 2131100694;

  public static final int mbridge_teal_700 = 2131100695;

  public static final int mbridge_video_common_alertview_bg = 2131100696;

  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100697;

  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100698;

  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100699;

  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100700;

  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100701;

  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100702;

  public static final int mbridge_video_common_alertview_content_textcolor = 2131100703;

  public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100704;

  public static final int mbridge_video_common_alertview_title_textcolor = 2131100705;

  public static final int mbridge_white = 2131100706;

  /**
   * text_black, text_gray2 and white sit well above the mbridge_ block, for example 2131101196
   * against 2131100706. Every id here has the same int type, so the compiler can't catch a color
   * id passed where a drawable or dimen id is expected.
   */
  public static final int text_black = 2131101196;

  public static final int text_gray2 = 2131101203;

  public static final int white = 2131101272;

  private R$color() {
  }
}
