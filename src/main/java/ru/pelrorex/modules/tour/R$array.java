/*
 * Declares no array resource IDs; the private constructor blocks any instance.
 */
package ru.pelrorex.modules.tour;

public final class R$array {
  private R$array() {
  }
}
