/*
 * No font ids are declared; only a private constructor is present.
 */
package ru.pelrorex.modules.statuses;

public final class R$font {
  private R$font() {
  }
}
