/*
 * Declares no animator IDs; the private constructor blocks any instance.
 */
package ru.pelrorex.modules.tour;

public final class R$animator {
  private R$animator() {
  }
}
