/*
 * Maps numeric position codes to player positions and their name string resources, with separate
 * code sets for football and hockey. get picks the code set by sport id. Both lookups scan the
 * values in declaration order and fall back to UNKNOWN.
 */
package ru.pelrorex.domain.model;

import ru.pelrorex.R;
import ru.pelrorex.api.internal.Categories;

public enum Amplua {
	UNKNOWN(0, 0, R.string.amplua_unknown),
	GOALKEEPER(1, 1, R.string.amplua_goalkeeper),
	DEFENDER(2, 2, R.string.amplua_defender), 
	/**
	 * MIDFIELDER has hockey code -1, so hockey code 3 resolves to STRIKER and only -1 resolves to
	 * MIDFIELDER.
	 */
	MIDFIELDER(3, -1, R.string.amplua_midfielder), 
	STRIKER(4, 3, R.string.amplua_striker);

	public final int footballCode;
	public final int hockeyCode;
	public final int nameResId;

	Amplua(int footballCode, int hockeyCode, int nameResId) {
		this.footballCode = footballCode;
		this.hockeyCode = hockeyCode;
		this.nameResId = nameResId;
	}

	public int getNameResId() {
		return nameResId;
	}

	public static Amplua get(long sportId, int ampluaCode) {
		// Any sport id other than football's is looked up as hockey.
		return sportId == Categories.FOOTBALL.id ? asFootballPlayer(ampluaCode) : asHockeyPlayer(ampluaCode);
	}
	
	public static Amplua asFootballPlayer(int ampluaCode) {
		Amplua result = UNKNOWN;
		
		// The first constant with an equal code wins. Unmatched codes, for example 7, return
		// UNKNOWN, and so does code 0.
		for (Amplua amplua : values()) {
			if (ampluaCode == amplua.footballCode) {
				result = amplua;
				break;
			}
		}

		return result;
	}

	public static Amplua asHockeyPlayer(int ampluaCode) {
		Amplua result = UNKNOWN;

		for (Amplua amplua : values()) {
			if (ampluaCode == amplua.hockeyCode) {
				result = amplua;
				break;
			}
		}

		return result;
	}
}
