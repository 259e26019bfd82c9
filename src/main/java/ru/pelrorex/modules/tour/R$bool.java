/*
 * Declares no boolean resource IDs; the private constructor blocks any instance.
 */
package ru.pelrorex.modules.tour;

public final class R$bool {
  private R$bool() {
  }
}
