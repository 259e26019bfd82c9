/*
 * Maps this module's named dimensions, such as margins, bar heights and text sizes, to Android
 * resource identifiers.
 */
package ru.pelrorex.modules.core;

public final class R$dimen {
    /**
     * Private constructor keeps the class a pure constant holder with no instances.
     */
    private R$dimen() {}

    /**
     * Type byte 0x07 marks dimension ids: 0x7f07007f is package 0x7f, type 0x07, entry 0x007f.
     */
    public static final int appbar_height_landscape = 2131165311; // 0x7f07007f
    public static final int appbar_height_portrait = 2131165312; // 0x7f070080
    public static final int appbar_popup_item_height = 2131165314; // 0x7f070082
    public static final int appbar_popup_padding = 2131165315; // 0x7f070083
    public static final int appbar_popup_width = 2131165316; // 0x7f070084
    public static final int appbar_popup_x_offset = 2131165317; // 0x7f070085
    public static final int appbar_popup_y_offset = 2131165318; // 0x7f070086
    public static final int arrow_height = 2131165334; // 0x7f070096
    public static final int arrow_width = 2131165335; // 0x7f070097
    public static final int badge_text = 2131165347; // 0x7f0700a3
    /**
     * Ids resolve to sizes only through a resource lookup; the id number itself is not a pixel or
     * dp size.
     */
    public static final int default_margin_hor = 2131165413; // 0x7f0700e5
    public static final int default_margin_hor_half = 2131165414; // 0x7f0700e6
    public static final int default_margin_ver = 2131165416; // 0x7f0700e8
    public static final int default_margin_ver_half = 2131165417; // 0x7f0700e9
    public static final int default_text_size = 2131165418; // 0x7f0700ea
    public static final int list_divider_height = 2131165570; // 0x7f070182
    public static final int sidebar_width = 2131166527; // 0x7f07053f
    public static final int text_primary = 2131166562; // 0x7f070562
    public static final int toolbar_elevation = 2131166577; // 0x7f070571
}
