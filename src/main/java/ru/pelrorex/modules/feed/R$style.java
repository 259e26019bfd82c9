/*
 * Maps four mbridge_ style names to the consecutive ids 0x7f14065a through 0x7f14065d; readers
 * receive the values inlined at compile time.
 */
package ru.pelrorex.modules.feed;

public final class R$style {
	private R$style() {
		
	}
	
    public static final int mbridge_common_activity_style = 0x7f14065a;
    public static final int mbridge_reward_theme = 0x7f14065b;
    public static final int mbridge_transparent_common_activity_style = 0x7f14065c;
    public static final int mbridge_transparent_theme = 0x7f14065d;
}
