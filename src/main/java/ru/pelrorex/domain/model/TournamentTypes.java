/*
 * Lists tournament block kinds for each sport category, each with a type id, a display name
 * resource and the category it belongs to. Type ids repeat across categories, 1 to 4 for both
 * football and hockey, so only id and category together identify a constant. getTypes uses that
 * pair to pick the types a category offers.
 */
package ru.pelrorex.domain.model;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.util.CollectionUtils;

public enum  TournamentTypes {
    FOOTBALL_NATIONAL_CHAMPIONSHIP(1, R.string.tournamentBlock_national_championship, Categories.FOOTBALL.id),
    FOOTBALL_NATIONAL_CUP(2, R.string.tournamentBlock_national_cup, Categories.FOOTBALL.id),
    FOOTBALL_EURO_CUP(3, R.string.tournamentBlock_euro_cup, Categories.FOOTBALL.id),
    FOOTBALL_NATIONAL_TEAM(4, R.string.tournamentBlock_national_team, Categories.FOOTBALL.id),
    HOCKEY_CHAMPIONSHIP(1, R.string.tournamentBlock_national_championship, Categories.HOCKEY.id),
    HOCKEY_PLAY_OFF(2, R.string.tournamentBlock_playoff, Categories.HOCKEY.id),
    HOCKEY_INTERNATIONAL_CLUBS(3, R.string.tournamentBlock_international_clubs, Categories.HOCKEY.id),
    HOCKEY_NATIONAL_TEAM(4, R.string.tournamentBlock_national_team, Categories.HOCKEY.id);

    public int id;
    public int nameResId;
    public long categoryId;

    TournamentTypes(int id, int nameResId, long categoryId) {
        this.id = id;
        this.nameResId = nameResId;
        this.categoryId = categoryId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    /**
     * Returns a new list on each call; the list is empty when nothing matches.
     */
    public static List<TournamentTypes> getTypes(long categoryId, int[] typeIds) {
        List<TournamentTypes> result = new ArrayList<>();

        for (TournamentTypes value : TournamentTypes.values()) {
            // The result keeps declaration order, not the order of typeIds. For example, hockey
            // with ids {4, 2} gives HOCKEY_PLAY_OFF, then HOCKEY_NATIONAL_TEAM. Ids with no
            // matching constant are ignored.
            if (value.getCategoryId() == categoryId && CollectionUtils.contains(typeIds, value.id)) {
                result.add(value);
            }
        }
        return result;
    }
}
