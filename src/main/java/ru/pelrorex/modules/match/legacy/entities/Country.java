/*
 * Immutable record joining a country id with its name string and flag drawable resource ids;
 * NO_INFO, with id 0, stands for any id that has no entry.
 */
package ru.pelrorex.modules.match.legacy.entities;

import ru.pelrorex.modules.match.R;

public class Country {

    public static final Country NO_INFO = new Country(0, R.string.country_no_info, R.drawable.flag_0);

    public final int id;
    public final int nameResId;
    public final int flagResId;

    public Country(int id, int nameResId, int flag) {
        this.id = id;
        this.nameResId = nameResId;
        this.flagResId = flag;
    }

}
