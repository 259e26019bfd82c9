/*
 * Dimension resource IDs for the mbridge video common alert view, handed to Android calls such as
 * getDimensionPixelSize, which turn a dimension into pixels for the current display. The eleven
 * values are consecutive and follow name order, like the other ID holders in this package.
 */
package ru.pelrorex.modules.tour;

public final class R$dimen {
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

  /**
   * The private constructor means the class is never instantiated.
   */
  private R$dimen() {
  }
}
