/*
 * Holds six attribute resource IDs as compile-time constants in one consecutive run, 0x7f0403dc
 * through 0x7f0403e1, all sharing type byte 0x04.
 */
package ru.pelrorex.modules.notifications;

public final class R$attr {
  public static final int mbridge_click = 0x7f0403dc;

  public static final int mbridge_data = 0x7f0403dd;

  public static final int mbridge_effect = 0x7f0403de;

  public static final int mbridge_effect_strategy = 0x7f0403df;

  public static final int mbridge_report = 0x7f0403e0;

  public static final int mbridge_strategy = 0x7f0403e1;

  private R$attr() {}
}
