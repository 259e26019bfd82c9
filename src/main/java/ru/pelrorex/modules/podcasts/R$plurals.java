/*
 * Empty holder for plurals constants; it cannot be instantiated.
 */
package ru.pelrorex.modules.podcasts;

public final class R$plurals {
   private R$plurals() {
   }
}
