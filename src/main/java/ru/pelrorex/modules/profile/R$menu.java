/*
 * Holds one menu resource constant, inlined into each class reading it.
 */
package ru.pelrorex.modules.profile;

public final class R$menu {
   public static final int menu_profile = 2131689494;

   private R$menu() {
   }
}
