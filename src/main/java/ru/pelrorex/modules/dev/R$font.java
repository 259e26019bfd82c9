/*
 * Declares no resource IDs, and the private constructor blocks instantiation.
 */
package ru.pelrorex.modules.dev;

public final class R$font {
  private R$font() {}
}
