/*
 * Declares no XML-resource constants; its private constructor only blocks instances.
 */
package ru.pelrorex.modules.profile;

public final class R$xml {
   private R$xml() {
   }
}
