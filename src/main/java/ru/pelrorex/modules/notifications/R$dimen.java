/*
 * Maps dimension resource names to IDs with type byte 0x07. The eleven mbridge_ alertview sizes
 * are inlined compile-time constants at 0x7f0703a3 through 0x7f0703ad. margin_height and
 * margin_width are blank finals filled by the static block and read at runtime.
 */
package ru.pelrorex.modules.notifications;

public final class R$dimen {
  public static final int margin_height;

  public static final int margin_width;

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
    margin_height = 0x7f070308;
    margin_width = 0x7f070310;
  }

  private R$dimen() {}
}
