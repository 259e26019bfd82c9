/*
 * Maps four menu resource names to integer ids sharing the high half 0x7f0f, inlined wherever they
 * are read.
 */
package ru.pelrorex.modules.feed;

public final class R$menu {
	private R$menu() {
		
	}
	
    public static final int complaint = 0x7f0f0002;
    public static final int menu_blog = 0x7f0f0008;
    public static final int menu_feed_content = 0x7f0f000c;
    public static final int menu_feed_list = 0x7f0f000d;
}
