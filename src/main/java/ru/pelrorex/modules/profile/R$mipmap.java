/*
 * Declares no mipmap constants; its private constructor only blocks instances.
 */
package ru.pelrorex.modules.profile;

public final class R$mipmap {
   private R$mipmap() {
   }
}
