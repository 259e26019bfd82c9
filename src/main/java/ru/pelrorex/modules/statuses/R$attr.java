/*
 * Six attribute resource ids as inlined int constants, numbered one apart from 2130969564 to
 * 2130969569; the class has no instances.
 */
package ru.pelrorex.modules.statuses;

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
