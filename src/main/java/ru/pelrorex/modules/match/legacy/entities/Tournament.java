/*
 * Mutable tournament record with plain accessors, plus a Type enum that links a numeric type id to
 * a display string, a sort-by-country flag and an app link path segment.
 */
package ru.pelrorex.modules.match.legacy.entities;

import ru.pelrorex.modules.core.api.model.Flag;
import ru.pelrorex.modules.match.R;

public class Tournament {

	private long id;
	private String name;
	private long tagId;
	private int type;
	private Flag[] flag;
	private boolean favorite;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public long getTagId() {
		return tagId;
	}

	/**
	 * Returns the raw id, which Type.forId turns into the enum.
	 */
	public int getTypeId() {
		return type;
	}

	public Flag[] getFlags() {
		return flag;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setTagId(long tagId) {
		this.tagId = tagId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setFlag(Flag[] flag) {
		this.flag = flag;
	}

	public enum Type {

		/**
		 * POPULAR uses -1, so it cannot clash with the positive ids of the other types.
		 */
		POPULAR(-1,  R.string.popular,               false, "popular"),
		NATIONAL(1,  R.string.national,              true,  "local"),
		INTERNATIONAL(5, R.string.international,     false, "continental"),
		COUNTRIES(6, R.string.tournament_countries,  false, "national");

		public final int id;
		public final int nameResId;
		public final boolean sortByCountry;
		public final String appLinkPath;

		Type(int id, int nameResId, boolean sortByCountry, String appLinkPath) {
			this.id = id;
			this.nameResId = nameResId;
			this.sortByCountry = sortByCountry;
			this.appLinkPath = appLinkPath;
		}

		/**
		 * Checks all four constants in order. An id with no match, such as 2, returns null, so
		 * callers must test for it.
		 */
		public static Type forId(int id) {
			for (Type type : values()) {
				if (id == type.id) {
					return type;
				}
			}
			return null;
		}

	}

}
