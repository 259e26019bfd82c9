/*
 * Immutable pairing of a country id with its name string and flag drawable; NO_INFO is the shared
 * id-0 fallback.
 */
package ru.pelrorex.modules.match.entities;

import ru.pelrorex.modules.match.R;

public class Country {

    public static final Country NO_INFO = new Country(0, R.string.country_no_info, R.drawable.flag_0);

    public final int id;
    public final int nameResId;
    public final int flagResId;

    public Country(int id, int nameResId, int flagResId) {
        this.id = id;
        this.nameResId = nameResId;
        this.flagResId = flagResId;
    }

}
