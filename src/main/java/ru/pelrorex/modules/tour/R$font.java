/*
 * Declares no font resource IDs; the private constructor blocks any instance.
 */
package ru.pelrorex.modules.tour;

public final class R$font {
  private R$font() {
  }
}
