/*
 * Holds plural string identifiers that Resources.getQuantityString resolves by count, and the
 * private constructor blocks instantiation.
 */
package ru.pelrorex.modules.match;

public final class R$plurals {
    public static final int ages = 2131820544;

    public static final int games = 2131820551;

    public static final int goals = 2131820552;

    public static final int x_items_deleted = 2131820560;

    private R$plurals() {
    }
}
