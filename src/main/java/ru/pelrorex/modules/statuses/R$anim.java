/*
 * Two animation resource ids as int constants, 2130772036 and 2130772037; never instantiated.
 */
package ru.pelrorex.modules.statuses;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 2130772036;

  public static final int mbridge_reward_activity_stay = 2130772037;

  private R$anim() {
  }
}
