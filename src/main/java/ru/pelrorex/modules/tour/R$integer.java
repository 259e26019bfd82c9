/*
 * Holds one integer-resource identifier as a compile-time constant; the class cannot be
 * instantiated.
 */
package ru.pelrorex.modules.tour;

public final class R$integer {
    public static final int tour_fragment_search_anim_duration = 2131427429;

    private R$integer() {
    }
}
