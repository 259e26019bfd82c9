/*
 * Four consecutive preferences_ identifiers, 2132213767 to 2132213770, stored as inlined int
 * constants in a class that cannot be instantiated.
 */
package ru.pelrorex.modules.settings;

public final class R$xml {
    public static final int preferences_main = 2132213767;
    public static final int preferences_push_football = 2132213768;
    public static final int preferences_push_hockey = 2132213769;
    public static final int preferences_ui = 2132213770;

    private R$xml() {
    }
}
