/*
 * Holds two integer resource ids as constants, inlined wherever they are used.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130772036;
    public static final int mbridge_reward_activity_stay = 2130772037;

    private R$anim() {
    }
}
