/*
 * Holds four style ID constants; the private constructor blocks instances, and declaring it before
 * the fields changes nothing.
 */
package ru.pelrorex.modules.profile;

public final class R$style {
   private R$style() {
   }

   public static final int mbridge_common_activity_style = 2132018778;
   public static final int mbridge_reward_theme = 2132018779;
   public static final int mbridge_transparent_common_activity_style = 2132018780;
   public static final int mbridge_transparent_theme = 2132018781;
}
