/*
 * Declares no fields; the private constructor keeps other classes from instantiating it.
 */
package ru.pelrorex.modules.feed;

public final class R$interpolator {
  private R$interpolator() {}
}
