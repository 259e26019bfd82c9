/*
 * Maps four style names to integer ids with type byte 0x14 and consecutive entries 0x065a through
 * 0x065d, in name order.
 */
package ru.pelrorex.modules.world_cup;

public final class R$style {
        public static final int mbridge_common_activity_style = 0x7f14065a;
        public static final int mbridge_reward_theme = 0x7f14065b;
        public static final int mbridge_transparent_common_activity_style = 0x7f14065c;
        public static final int mbridge_transparent_theme = 0x7f14065d;

        private R$style() {
        }
    }
