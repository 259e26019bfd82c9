/*
 * Holds two animation resource IDs as compile-time constants, numbered consecutively.
 */
package ru.pelrorex.modules.dev;

public final class R$anim {
  private R$anim() {}

  public static final int mbridge_reward_activity_open = 0x7f010044;

  public static final int mbridge_reward_activity_stay = 0x7f010045;
}
