/*
 * Holds Android resource identifiers for this module's animation resources as static int constants
 * used in resource lookups.
 */
package ru.pelrorex.modules.core;

public final class R$anim {
    private R$anim() {}

    public static final int anim_progress_blink = 2130771988; // 0x7f010014
    public static final int anim_progress_flip = 2130771989; // 0x7f010015
    public static final int anim_progress_rotate = 2130771990; // 0x7f010016
    public static final int anim_rotate = 2130771991; // 0x7f010017
}
