/*
 * Holds no animator ids; its private constructor rules out any instance.
 */
package ru.pelrorex.modules.statuses;

public final class R$animator {
  private R$animator() {
  }
}
