/*
 * Declares no transition constants; its private constructor only blocks instances.
 */
package ru.pelrorex.modules.profile;

public final class R$transition {
   private R$transition() {
   }
}
