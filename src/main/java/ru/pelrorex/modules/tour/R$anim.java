/*
 * Maps animation resource names to the integer IDs that Android animation and layout-animation
 * loading calls take, so other code can reference each animation by name instead of by number.
 */
package ru.pelrorex.modules.tour;

public final class R$anim {
  public static final int anim_tour_fragment_fade_in = 0x7f01001a;

  public static final int anim_tour_fragment_fade_out = 0x7f01001b;

  public static final int anim_tour_fragment_in = 0x7f01001c;

  public static final int anim_tour_fragment_out = 0x7f01001d;

  public static final int anim_tour_fragment_pop_in = 0x7f01001e;

  public static final int anim_tour_fragment_pop_out = 0x7f01001f;

  public static final int layout_animation_tour_favorites = 0x7f010036;

  public static final int layout_animation_tour_push = 0x7f010037;

  public static final int mbridge_reward_activity_open = 0x7f010044;

  public static final int mbridge_reward_activity_stay = 0x7f010045;

  /**
   * Private so the class is never instantiated; only its static constants are meant to be read.
   */
  private R$anim() {
  }
}
