/*
 * Immutable holder of one flag drawable id; Countries builds these, and NO_INFO serves as its
 * fallback for unknown ids.
 */
package ru.pelrorex.modules.tour.ui.util;

import ru.pelrorex.modules.tour.R;

public class Country {

	public static final Country NO_INFO = new Country(0, R.string.country_no_info, R.drawable.flag_0);

	public final int flagResId;

	public Country(int countryId, int nameResId, int flagResId) {
		// only the flag resource is kept
		this.flagResId = flagResId;
	}
}
