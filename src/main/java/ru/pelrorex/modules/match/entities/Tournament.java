/*
 * Holds one tournament's ids, name, type code, flags and favorite mark. A nested Type enum turns
 * the type code into a display label and a choice of whether to sort by country.
 */
package ru.pelrorex.modules.match.entities;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.Flag;

public class Tournament {
    private long id;
    private long tagId;
    private String name;
    private int type;// National: 1, International: 5, Countries: 6, Popular: -1
    private Flag[] flag;
    private boolean favorite;

    public long getId() {
        return id;
    }

    public long getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    public int getTypeId() {
        return type;
    }

    public Flag[] getFlags() {
        return flag;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * The favorite mark is the only field this class lets callers change after construction.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public static enum Type {
        POPULAR(-1, R.string.popular, false),
        NATIONAL(1, R.string.national, true),
        INTERNATIONAL(5, R.string.international, false),
        COUNTRIES(6, R.string.tournament_countries, false);

        public final int id;

        public final int nameResId;

        /**
         * Of the four types, only NATIONAL sets this to true.
         */
        public final boolean sortByCountry;

        Type(int id, int nameResId, boolean sortByCountry) {
            this.id = id;
            this.nameResId = nameResId;
            this.sortByCountry = sortByCountry;
        }

        /**
         * Scans all four types in a linear pass. Unlike Amplua's lookups, an unmatched code such
         * as 2 returns null, so callers need to check the result.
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
