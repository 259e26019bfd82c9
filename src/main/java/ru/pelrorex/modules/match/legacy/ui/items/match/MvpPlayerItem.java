/*
 * Wraps one MVP vote candidate for a list, in either a compact or a full layout. Number, goals and
 * assists are turned into display strings on first request and cached in fields. The role (amplua)
 * is resolved through AmpluaConfigurer using categoryId and is also cached. Because of that cache,
 * setCategoryId has to run before the first getAmplua call. Rating, votes, the user's choice and a
 * name icon are plain values that the caller sets.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MvpPlayer;
import ru.pelrorex.modules.match.legacy.entities.Amplua;
import ru.pelrorex.modules.match.legacy.entities.AmpluaConfigurer;

public class MvpPlayerItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_mvp;
    public static final int VIEW_TYPE_FULL = R.layout.item_mvp_full;

    private final MvpPlayer player;
    private final int viewType;

    private String number;
    private Amplua amplua;
    private String goals;
    private String assists;
    private boolean userChoice;
    private int rating;
    private int nameIconResId;
    private int votes;
    /**
     * Defaults to 0 and is read only by getAmplua, so a value set after the first getAmplua call
     * has no effect on the cached role.
     */
    private long categoryId;

    public MvpPlayerItem(MvpPlayer player) {
        this(player, false);
    }

    public MvpPlayerItem(MvpPlayer player, boolean full) {
        this.player = player;
        // Picks the full layout when full is true, otherwise the compact one; the one-argument
        // constructor always picks compact.
        viewType = full ? VIEW_TYPE_FULL : VIEW_TYPE;
    }

    public MvpPlayer getPlayer() {
        return player;
    }

    public String getNumber() {
        // A null field means the string has not been built yet; once built, the cached value is
        // returned even if the player changes.
        if (number == null) {
            int playerNumber = player.getPlayerNumber();
            // Non-positive numbers show as a dash: 7 gives "7", and 0 or -1 gives "-".
            number = playerNumber > 0 ? String.valueOf(playerNumber) : "-";
        }

        return number;
    }

    public Amplua getAmplua() {
        if (amplua == null) {
            // Looks up the role from the category and the player's raw amplua value; if the lookup
            // returns null, it is retried on the next call.
            amplua = AmpluaConfigurer.get(categoryId, player.getAmplua());
        }
        return amplua;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public String getGoals() {
        if (goals == null) {
            int playerGoals = player.getGoals();
            // Zero or negative goals give an empty string, so the view shows nothing, while 2
            // gives "2".
            goals = playerGoals > 0 ? String.valueOf(playerGoals) : "";
        }

        return goals;
    }

    public String getAssists() {
        if (assists == null) {
            // Assists come from the player's goal passes and follow the goals rule: 0 gives "", 3
            // gives "3".
            int playerAssists = player.getGoalPasses();
            assists = playerAssists > 0 ? String.valueOf(playerAssists) : "";
        }

        return assists;
    }

    public boolean isUserChoice() {
        return userChoice;
    }

    public void setUserChoice(boolean userChoice) {
        this.userChoice = userChoice;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getRating() {
        return rating;
    }

    public int getNameIconResId() {
        return nameIconResId;
    }

    public void setNameIconResId(int nameIconResId) {
        this.nameIconResId = nameIconResId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public int getVotes() {
        return votes;
    }
}
