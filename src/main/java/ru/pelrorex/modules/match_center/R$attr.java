/*
 * Android attribute resource ids as static final ints. The six values run consecutively in name
 * order, and the private constructor blocks instantiation.
 */
package ru.pelrorex.modules.match_center;

public final class R$attr {
  public static final int mbridge_click = 2130969564;

  public static final int mbridge_data = 2130969565;

  public static final int mbridge_effect = 2130969566;

  public static final int mbridge_effect_strategy = 2130969567;

  public static final int mbridge_report = 2130969568;

  public static final int mbridge_strategy = 2130969569;

  private R$attr() {
  }
}
