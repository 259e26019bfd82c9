/*
 * Lists tournament kinds per sport category, each with a numeric id, a string resource for its
 * name and the category it belongs to. getTypes picks the entries of one category whose ids appear
 * in a given array.
 */
package ru.pelrorex.modules.match.entities;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.CollectionUtils;

public enum  TournamentTypes {

    FOOTBALL_NATIONAL_CHAMPIONSHIP(1, R.string.tournament_football_championchip, Categories.FOOTBALL.id),
    FOOTBALL_NATIONAL_CUP(2, R.string.tournament_football_national_cups, Categories.FOOTBALL.id),
    FOOTBALL_EURO_CUP(3, R.string.tournament_football_euro_cups, Categories.FOOTBALL.id),
    FOOTBALL_NATIONAL_TEAM(4, R.string.tournament_football_national_team, Categories.FOOTBALL.id),
    HOCKEY_CHAMPIONSHIP(1, R.string.tournament_football_championchip, Categories.HOCKEY.id),
    HOCKEY_PLAY_OFF(2, R.string.tournament_hockey_play_off, Categories.HOCKEY.id),
    HOCKEY_INTERNATIONAL_CLUBS(3, R.string.tournament_hockey_international_clubs, Categories.HOCKEY.id),
    HOCKEY_NATIONAL_TEAM(4, R.string.tournament_football_national_team, Categories.HOCKEY.id);

    /**
     * Ids repeat across categories: football and hockey both use 1 to 4. An entry is therefore
     * told apart only by id together with categoryId.
     */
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
     * Walks values() so the result keeps declaration order. For example, the hockey category id
     * with typeIds {4, 2} yields HOCKEY_PLAY_OFF then HOCKEY_NATIONAL_TEAM. An entry of another
     * category, or with an id absent from the array, is left out.
     */
    public static List<TournamentTypes> getTypes(long categoryId, int[] typeIds) {
        List<TournamentTypes> result = new ArrayList<>();
        for (TournamentTypes type : values()) {
            if (type.getCategoryId() == categoryId && CollectionUtils.contains(typeIds, type.id)) {
                result.add(type);
            }
        }
        return result;
    }

}
