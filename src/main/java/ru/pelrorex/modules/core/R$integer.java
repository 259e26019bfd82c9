/*
 * Holds the resource ID of a duration integer, not the duration itself.
 */
package ru.pelrorex.modules.core;

public final class R$integer {
    public static final int default_fragment_transition_duration = 2131427341;

    private R$integer() {}
}
