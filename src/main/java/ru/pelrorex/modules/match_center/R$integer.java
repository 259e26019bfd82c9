/*
 * Holds one resource constant, a compile-time int for the default fragment transition duration.
 */
package ru.pelrorex.modules.match_center;

public final class R$integer {
    /**
     * The number is the identifier that names the duration, not the duration itself.
     */
    public static final int default_fragment_transition_duration = 2131427341;

    private R$integer() {
    }
}
