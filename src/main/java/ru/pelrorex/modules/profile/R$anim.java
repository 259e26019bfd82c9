/*
 * Two fixed int constants, kept consecutive, with a private constructor blocking instances.
 */
package ru.pelrorex.modules.profile;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130772036;
    public static final int mbridge_reward_activity_stay = 2130772037;

    private R$anim() {
    }
}
