/*
 * Holds 56 color resource IDs as public static final int constants for Android calls that take a
 * color resource ID, such as Resources.getColor. The private constructor stops instantiation, so
 * the class serves only as a namespace for these values. Names are in alphabetical order and the
 * values rise by one per field, from 0x7f0603eb to 0x7f060422.
 */
package ru.pelrorex.modules.dev;

public final class R$color {
  private R$color() {}

  /**
   * Every ID here shares the 0x7f06 upper half, which marks the color type in Android's
   * package-type-entry ID layout; the low 16 bits run from 0x03eb here to 0x0422 on the last
   * field, giving 0x0422 − 0x03eb + 1 = 56 entries.
   */
  public static final int mbridge_black = 0x7f0603eb;

  public static final int mbridge_black_66 = 0x7f0603ec;

  public static final int mbridge_black_alpha_50 = 0x7f0603ed;

  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0603ee;

  public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0603ef;

  /**
   * The digits belong to the name only, and the field holds the ID 0x7f0603f0 rather than a color.
   * Passing it where an ARGB color int is expected draws the wrong color, so resolve it through
   * Resources first.
   */
  public static final int mbridge_color_999999 = 0x7f0603f0;

  /**
   * As with the field above, the hex digits are only part of the name; the value is the ID
   * 0x7f0603f1.
   */
  public static final int mbridge_color_cc000000 = 0x7f0603f1;

  public static final int mbridge_common_white = 0x7f0603f2;

  /**
   * The cpb group runs from 0x7f0603f3 to 0x7f0603fa, eight IDs, and its base and _dark variants
   * are separate entries.
   */
  public static final int mbridge_cpb_blue = 0x7f0603f3;

  public static final int mbridge_cpb_blue_dark = 0x7f0603f4;

  public static final int mbridge_cpb_green = 0x7f0603f5;

  public static final int mbridge_cpb_green_dark = 0x7f0603f6;

  public static final int mbridge_cpb_grey = 0x7f0603f7;

  public static final int mbridge_cpb_red = 0x7f0603f8;

  public static final int mbridge_cpb_red_dark = 0x7f0603f9;

  public static final int mbridge_cpb_white = 0x7f0603fa;

  public static final int mbridge_dd_grey = 0x7f0603fb;

  public static final int mbridge_ee_grey = 0x7f0603fc;

  public static final int mbridge_more_offer_list_bg = 0x7f0603fd;

  public static final int mbridge_nativex_cta_txt_nor = 0x7f0603fe;

  public static final int mbridge_nativex_cta_txt_pre = 0x7f0603ff;

  public static final int mbridge_nativex_land_cta_bg_nor = 0x7f060400;

  public static final int mbridge_nativex_por_cta_bg_nor = 0x7f060401;

  public static final int mbridge_nativex_por_cta_bg_pre = 0x7f060402;

  public static final int mbridge_nativex_sound_bg = 0x7f060403;

  public static final int mbridge_purple_200 = 0x7f060404;

  public static final int mbridge_purple_500 = 0x7f060405;

  public static final int mbridge_purple_700 = 0x7f060406;

  public static final int mbridge_reward_black = 0x7f060407;

  public static final int mbridge_reward_cta_bg = 0x7f060408;

  public static final int mbridge_reward_desc_textcolor = 0x7f060409;

  public static final int mbridge_reward_endcard_hor_bg = 0x7f06040a;

  public static final int mbridge_reward_endcard_land_bg = 0x7f06040b;

  public static final int mbridge_reward_endcard_line_bg = 0x7f06040c;

  public static final int mbridge_reward_endcard_vast_bg = 0x7f06040d;

  public static final int mbridge_reward_kiloo_background = 0x7f06040e;

  public static final int mbridge_reward_layer_text_bg = 0x7f06040f;

  public static final int mbridge_reward_minicard_bg = 0x7f060410;

  public static final int mbridge_reward_six_black_transparent = 0x7f060411;

  public static final int mbridge_reward_six_black_transparent1 = 0x7f060412;

  public static final int mbridge_reward_six_black_transparent2 = 0x7f060413;

  public static final int mbridge_reward_title_textcolor = 0x7f060414;

  public static final int mbridge_reward_white = 0x7f060415;

  public static final int mbridge_teal_200 = 0x7f060416;

  public static final int mbridge_teal_700 = 0x7f060417;

  /**
   * The video_common_alertview group holds ten IDs, 0x7f060418 to 0x7f060421, with separate
   * default and pressed backgrounds and text colors for each button.
   */
  public static final int mbridge_video_common_alertview_bg = 0x7f060418;

  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f060419;

  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f06041a;

  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f06041b;

  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f06041c;

  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f06041d;

  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f06041e;

  public static final int mbridge_video_common_alertview_content_textcolor = 0x7f06041f;

  public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f060420;

  public static final int mbridge_video_common_alertview_title_textcolor = 0x7f060421;

  /**
   * This is the last entry, 0x7f060422. Each of these fields is a constant variable, so javac
   * copies its value into every class that reads it. A changed value takes effect there only after
   * that class is recompiled.
   */
  public static final int mbridge_white = 0x7f060422;
}
