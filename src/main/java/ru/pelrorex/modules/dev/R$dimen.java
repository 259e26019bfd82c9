/*
 * Holds dimension resource IDs. Eleven are compile-time constants that javac copies into callers.
 * Two are blank finals set in the static initializer, so callers read those two from this class at
 * run time instead.
 */
package ru.pelrorex.modules.dev;

public final class R$dimen {
  private R$dimen() {}

  /**
   * This is not a constant expression, so it cannot serve as a switch case label. It must be
   * assigned exactly once, in the static block below, or the class fails to compile.
   */
  public static final int default_margin_hor;

  public static final int default_margin_ver_half;

  public static final int mbridge_video_common_alertview_bg_padding = 0x7f0703a3;

  public static final int mbridge_video_common_alertview_button_height = 0x7f0703a4;

  public static final int mbridge_video_common_alertview_button_margintop = 0x7f0703a5;

  public static final int mbridge_video_common_alertview_button_radius = 0x7f0703a6;

  public static final int mbridge_video_common_alertview_button_textsize = 0x7f0703a7;

  public static final int mbridge_video_common_alertview_button_width = 0x7f0703a8;

  public static final int mbridge_video_common_alertview_content_margintop = 0x7f0703a9;

  public static final int mbridge_video_common_alertview_content_size = 0x7f0703aa;

  public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f0703ab;

  public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f0703ac;

  public static final int mbridge_video_common_alertview_title_size = 0x7f0703ad;

  static {
    default_margin_hor = 0x7f0700e5;
    default_margin_ver_half = 0x7f0700e9;
  }
}
