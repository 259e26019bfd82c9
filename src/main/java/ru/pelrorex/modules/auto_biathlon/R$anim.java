/*
 * Holds two animation resource IDs whose values differ by exactly one.
 */
package ru.pelrorex.modules.auto_biathlon;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130772036;
    public static final int mbridge_reward_activity_stay = 2130772037;

    private R$anim() {
    }
}
