/*
 * Immutable value that pairs a numeric id with two int ids for a name and a flag; NO_INFO is a
 * shared instance with id 0.
 */
package ru.pelrorex.domain.model;

public class Country {

    public static final Country NO_INFO = new Country(0, 2131165606, 2130837683);

    public final int id;
    public final int nameResId;
    public final int flagResId;

    public Country(int id, int nameResId, int flagResId) {
        this.id = id;
        this.nameResId = nameResId;
        this.flagResId = flagResId;
    }

}
