/*
 * Turns the integer position codes from football and hockey data into one shared set of positions.
 * Each position carries its code for both sports and a display string resource; get picks the code
 * table from the sport id.
 */
package ru.pelrorex.modules.match.entities;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;

public enum Amplua {
    UNKNOWN(0, 0, R.string.amplua_unknown),
    GOALKEEPER(1, 1, R.string.amplua_goalkeeper),
    DEFENDER(2, 2, R.string.amplua_defender),
    /**
     * Midfielder has no hockey code of its own, and -1 marks that.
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

    /**
     * Any sport id other than football is read as a hockey code. For example, get(FOOTBALL.id, 4)
     * and a hockey code of 3 both give STRIKER.
     */
    public static Amplua get(long sportId, int amplua) {
        if (sportId == Categories.FOOTBALL.id) {
            return asFootballPlayer(amplua);
        }
        return asHockeyPlayer(amplua);
    }

    /**
     * Both sports use 1 for goalkeeper, so this check needs no sport id.
     */
    public static boolean isGoalKeeper(int amplua) {
        return amplua == GOALKEEPER.footballCode || amplua == GOALKEEPER.hockeyCode;
    }

    public static Amplua asFootballPlayer(int amplua) {
        for (Amplua value : values()) {
            if (amplua == value.footballCode) {
                return value;
            }
        }
        // An unmatched code returns UNKNOWN rather than null; code 0 also maps to UNKNOWN.
        return UNKNOWN;
    }

    public static Amplua asHockeyPlayer(int amplua) {
        for (Amplua value : values()) {
            if (amplua == value.hockeyCode) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
