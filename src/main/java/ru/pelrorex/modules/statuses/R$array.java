/*
 * Holds no array ids and, having only a private constructor, no instances.
 */
package ru.pelrorex.modules.statuses;

public final class R$array {
  private R$array() {
  }
}
