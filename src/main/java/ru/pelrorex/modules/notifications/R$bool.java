/*
 * Declares no boolean resource IDs; only a private constructor remains.
 */
package ru.pelrorex.modules.notifications;

public final class R$bool {
  private R$bool() {}
}
