/*
 * Declares no interpolator constants; its private constructor only blocks instantiation.
 */
package ru.pelrorex.modules.profile;

public final class R$interpolator {
   private R$interpolator() {
   }
}
