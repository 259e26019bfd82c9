/*
 * Maps this module's named colors to Android resource identifiers, which callers resolve to actual
 * color values through the platform's resource lookup.
 */
package ru.pelrorex.modules.core;

public final class R$color {
    /**
     * Private so the class is never instantiated; it only serves as a namespace for the constants.
     */
    private R$color() {}

    /**
     * Each id follows the package, type, entry layout: 0x7f060021 splits into package 0x7f, type
     * 0x06 shared by every color here, and entry 0x0021.
     */
    public static final int accent = 2131099681; // 0x7f060021
    public static final int background = 2131099739; // 0x7f06005b
    public static final int discovery_overlay_background = 2131099908; // 0x7f060104
    public static final int gray1 = 2131099941; // 0x7f060125
    public static final int gray_75 = 2131099943; // 0x7f060127
    public static final int gray_F5 = 2131099949; // 0x7f06012d
    /**
     * These are compile-time constants, so Java inlines them into code that reads them, and
     * callers compiled against other values keep the old ones until rebuilt.
     */
    public static final int init_state_error = 2131099961; // 0x7f060139
    public static final int init_state_in_progress = 2131099962; // 0x7f06013a
    public static final int init_state_not_started = 2131099963; // 0x7f06013b
    public static final int init_state_skipped = 2131099964; // 0x7f06013c
    public static final int init_state_success = 2131099965; // 0x7f06013d
    public static final int list_divider = 2131099967; // 0x7f06013f
    public static final int popup_background = 2131101086; // 0x7f06059e
    public static final int primary = 2131101088; // 0x7f0605a0
    public static final int rate_bad = 2131101105; // 0x7f0605b1
    public static final int rate_good = 2131101107; // 0x7f0605b3
    public static final int rate_zero = 2131101111; // 0x7f0605b7
    public static final int rating_minus = 2131101112; // 0x7f0605b8
    public static final int rating_plus = 2131101113; // 0x7f0605b9
    public static final int red = 2131101114; // 0x7f0605ba
    public static final int search_results_shadow = 2131101125; // 0x7f0605c5
    public static final int shadow = 2131101138; // 0x7f0605d2
    public static final int sidebar_icon_normal = 2131101139; // 0x7f0605d3
    public static final int sidebar_new_label = 2131101142; // 0x7f0605d6
    public static final int splash_text = 2131101152; // 0x7f0605e0
    /**
     * These ints are identifiers, not ARGB colors, so they must be resolved before being used as a
     * color value.
     */
    public static final int text_black = 2131101196; // 0x7f06060c
    public static final int text_gray = 2131101202; // 0x7f060612
    public static final int text_link = 2131101205; // 0x7f060615
    public static final int text_link_press = 2131101207; // 0x7f060617
    public static final int white = 2131101272; // 0x7f060658
}
