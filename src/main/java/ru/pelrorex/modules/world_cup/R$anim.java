/*
 * Holds int identifiers for two animation resources, whose values differ by one.
 */
package ru.pelrorex.modules.world_cup;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130772036;
    public static final int mbridge_reward_activity_stay = 2130772037;

    private R$anim() {
    }
}
