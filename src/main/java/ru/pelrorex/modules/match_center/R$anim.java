/*
 * Android animation resource ids for this module, held as non-instantiable int constants.
 */
package ru.pelrorex.modules.match_center;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 2130772036;

  public static final int mbridge_reward_activity_stay = 2130772037;

  private R$anim() {
  }
}
