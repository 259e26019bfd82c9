/*
 * Declares no raw-resource constants; its private constructor only blocks instances.
 */
package ru.pelrorex.modules.profile;

public final class R$raw {
   private R$raw() {
   }
}
