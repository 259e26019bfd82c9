/*
 * Holds int identifiers for six attribute resources in one consecutive run, 2130969564 through
 * 2130969569, and cannot be instantiated.
 */
package ru.pelrorex.modules.world_cup;

public final class R$attr {
    public static final int mbridge_click = 2130969564;
    public static final int mbridge_data = 2130969565;
    public static final int mbridge_effect = 2130969566;
    public static final int mbridge_effect_strategy = 2130969567;
    public static final int mbridge_report = 2130969568;
    public static final int mbridge_strategy = 2130969569;

    private R$attr() {
    }
}
