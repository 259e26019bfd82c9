/*
 * Declares no bool ids; a private constructor keeps it from being instantiated.
 */
package ru.pelrorex.modules.statuses;

public final class R$bool {
  private R$bool() {
  }
}
