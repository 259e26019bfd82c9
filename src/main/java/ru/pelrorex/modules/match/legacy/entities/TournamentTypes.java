/*
 * Lists tournament kinds for each sport category, each with a numeric id, a display string
 * resource and the category id it belongs to. Ids 1 to 4 repeat in every category, so a kind is
 * only identified by the pair of category id and id. getType and getTypes look kinds up by that
 * pair.
 */
package ru.pelrorex.modules.match.legacy.entities;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;

public enum TournamentTypes {

    // FOOTBALL CATEGORY
    FOOTBALL_NATIONAL_CHAMPIONSHIP(1, R.string.tournament_football_championchip, Categories.FOOTBALL.id),
    FOOTBALL_NATIONAL_CUP(2, R.string.tournament_football_national_cups, Categories.FOOTBALL.id),
    FOOTBALL_EURO_CUP(3, R.string.tournament_football_euro_cups, Categories.FOOTBALL.id),
    FOOTBALL_NATIONAL_TEAM(4, R.string.tournament_football_national_team, Categories.FOOTBALL.id),

    // HOCKEY CATEGORY
    HOCKEY_CHAMPIONSHIP(1, R.string.tournament_football_championchip, Categories.HOCKEY.id),
    HOCKEY_PLAY_OFF(2, R.string.tournament_hockey_play_off, Categories.HOCKEY.id),
    HOCKEY_INTERNATIONAL_CLUBS(3, R.string.tournament_hockey_international_clubs, Categories.HOCKEY.id),
    HOCKEY_NATIONAL_TEAM(4, R.string.tournament_football_national_team, Categories.HOCKEY.id),

    // BASKETBALL CATEGORY
    BASKETBALL_NATIONAL_CHAMPIONSHIP(1, R.string.tournament_football_championchip, Categories.BASKETBALL.id),
    BASKETBALL_NATIONAL_CUP(2, R.string.tournament_football_national_cups, Categories.BASKETBALL.id),
    BASKETBALL_EURO_CUP(3, R.string.tournament_football_euro_cups, Categories.BASKETBALL.id),
    BASKETBALL_NATIONAL_TEAM(4, R.string.tournament_football_national_team, Categories.BASKETBALL.id);

    /**
     * Not unique on its own: id 1 means the championship in each of the three categories.
     */
    public int id;

    @StringRes
    public int nameResId;

    public long categoryId;


    TournamentTypes(int id, @StringRes int nameResId, long categoryId) {
        this.id = id;
        this.nameResId = nameResId;
        this.categoryId = categoryId;
    }

    public int getId() {
        return id;
    }

    public long getCategoryId() {
        return categoryId;
    }

    /**
     * Matches both keys, so (Categories.HOCKEY.id, 2) gives HOCKEY_PLAY_OFF. An id outside 1 to 4,
     * or a category with no entries here, gives null.
     */
    public static TournamentTypes getType(long categoryId, int id) {
        for (TournamentTypes type : values()) {
            if (type.getCategoryId() == categoryId && type.getId() == id) {
                return type;
            }
        }
        return null;
    }

    /**
     * Keeps the order and length of ids. An unmatched id adds a null element rather than being
     * skipped, so callers may find nulls in the result, and a null in ids fails when it is unboxed
     * to int.
     */
    public static List<TournamentTypes> getTypes(long categoryId, List<Integer> ids) {
        List<TournamentTypes> tTypes = new ArrayList<>();
        for (int id : ids) {
            tTypes.add(getType(categoryId, id));
        }
        return tTypes;
    }

}
