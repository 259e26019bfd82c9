/*
 * Holds two animation resource IDs as compile-time int constants; the class cannot be
 * instantiated.
 */
package ru.pelrorex.modules.notifications;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 0x7f010044;

  public static final int mbridge_reward_activity_stay = 0x7f010045;

  private R$anim() {}
}
