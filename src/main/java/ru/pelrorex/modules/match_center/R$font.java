/*
 * Holds no font resource ids, and the private constructor blocks instantiation.
 */
package ru.pelrorex.modules.match_center;

public final class R$font {
  private R$font() {
  }
}
