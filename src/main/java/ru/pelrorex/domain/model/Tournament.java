/*
 * Holds one tournament entry with id, name, numeric type, flags and a favourite flag; of these,
 * only the favourite flag can be changed through a method. Type maps numeric type ids to tab
 * categories with a name resource and a country-sorting switch.
 */
package ru.pelrorex.domain.model;

import ru.pelrorex.R;
import ru.pelrorex.api.model.Flag;

public class Tournament {
    private long id;
    private String name;
    private int type;
    private Flag[] flag;
    private boolean favorite;


    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Raw numeric id. Type.forId turns it into a tab category, or into null when no category
     * matches.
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

    public enum Type {
        POPULAR(-1, R.string.tab_popular, false),
        /**
         * Only NATIONAL asks for its tournaments to be sorted by country.
         */
        NATIONAL(1, R.string.tab_national, true),
        INTERNATIONAL(5, R.string.tab_international, false),
        COUNTRIES(6, R.string.tab_countries, false);

        public final int id;
        public final int nameResId;
        public final boolean sortByCountry;

        Type(int id, int nameResId, boolean sortByCountry) {
            this.id = id;
            this.nameResId = nameResId;
            this.sortByCountry = sortByCountry;
        }

        /**
         * Scans the four constants in declaration order. An id with no constant, such as 2,
         * returns null rather than a default, so callers must check for null.
         */
        public static Type forId(int id) {
            Type result = null;

            for (Type value : Type.values()) {
                if (id == value.id) {
                    result = value;
                    break;
                }
            }

            return result;
        }
    }
}
