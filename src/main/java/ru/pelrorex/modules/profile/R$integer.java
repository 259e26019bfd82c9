/*
 * Declares no integer constants; its private constructor only blocks instantiation.
 */
package ru.pelrorex.modules.profile;

public final class R$integer {
   private R$integer() {
   }
}
