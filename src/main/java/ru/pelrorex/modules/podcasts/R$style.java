/*
 * Four style constants on consecutive values 2132018778 to 2132018781, held on a class that can't
 * be instantiated.
 */
package ru.pelrorex.modules.podcasts;

public final class R$style {
   public static final int mbridge_common_activity_style = 2132018778;
   public static final int mbridge_reward_theme = 2132018779;
   public static final int mbridge_transparent_common_activity_style = 2132018780;
   public static final int mbridge_transparent_theme = 2132018781;

   private R$style() {
   }
}
