/*
 * Holds no animator resource ids, and the private constructor blocks instantiation.
 */
package ru.pelrorex.modules.match_center;

public final class R$animator {
  private R$animator() {
  }
}
