/*
 * Holds two consecutive int ids, 2130772036 and 2130772037, in a class the private constructor
 * keeps from being instantiated.
 */
package ru.pelrorex.modules.feed_extended;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130772036;
    public static final int mbridge_reward_activity_stay = 2130772037;

    private R$anim() {
    }
}
