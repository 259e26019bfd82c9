/*
 * Declares no constants; its private constructor only blocks outside instantiation.
 */
package ru.pelrorex.modules.feed;

public final class R$integer {
  private R$integer() {}
}
