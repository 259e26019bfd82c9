/*
 * Thirteen dimension resource ids as inlined int constants; each value is an id passed to a
 * resource lookup, never a size in pixels.
 */
package ru.pelrorex.modules.statuses;

public final class R$dimen {
  /**
   * The eleven mbridge ids run one apart from 2131166115 to 2131166125.
   */
  public static final int mbridge_video_common_alertview_bg_padding = 2131166115;

  public static final int mbridge_video_common_alertview_button_height = 2131166116;

  public static final int mbridge_video_common_alertview_button_margintop = 2131166117;

  public static final int mbridge_video_common_alertview_button_radius = 2131166118;

  public static final int mbridge_video_common_alertview_button_textsize = 2131166119;

  public static final int mbridge_video_common_alertview_button_width = 2131166120;

  public static final int mbridge_video_common_alertview_content_margintop = 2131166121;

  public static final int mbridge_video_common_alertview_content_size = 2131166122;

  public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131166123;

  public static final int mbridge_video_common_alertview_contentview_minwidth = 2131166124;

  public static final int mbridge_video_common_alertview_title_size = 2131166125;

  /**
   * The status_attachment pair jumps 406 past that run to 2131166531, then continues by one to
   * 2131166532.
   */
  public static final int status_attachment_image_height = 2131166531;

  public static final int status_attachment_margin = 2131166532;

  private R$dimen() {
  }
}
