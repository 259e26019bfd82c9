/*
 * Holds six attribute resource IDs as compile-time constants, numbered consecutively from
 * 0x7f0403dc, so each one is distinct.
 */
package ru.pelrorex.modules.dev;

public final class R$attr {
  private R$attr() {}

  public static final int mbridge_click = 0x7f0403dc;

  public static final int mbridge_data = 0x7f0403dd;

  public static final int mbridge_effect = 0x7f0403de;

  public static final int mbridge_effect_strategy = 0x7f0403df;

  public static final int mbridge_report = 0x7f0403e0;

  public static final int mbridge_strategy = 0x7f0403e1;
}
