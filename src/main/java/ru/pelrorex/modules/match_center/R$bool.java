/*
 * Holds no bool resource ids, and the private constructor blocks instantiation.
 */
package ru.pelrorex.modules.match_center;

public final class R$bool {
  private R$bool() {
  }
}
