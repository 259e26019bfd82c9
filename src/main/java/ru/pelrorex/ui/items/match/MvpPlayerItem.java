/*
 * Wraps an MVP player as a list row and chooses a full voting layout or a base layout. The
 * player's number, goals and assists are turned into display strings on first request and then
 * cached. The role (Amplua) is resolved once from categoryId and the player's role, so
 * setCategoryId must come before the first getAmplua. Rating, votes, the name icon and the user's
 * choice are plain state set by the caller.
 */
package ru.pelrorex.ui.items.match;

import ru.pelrorex.R;
import ru.pelrorex.api.model.match.MvpPlayer;
import ru.pelrorex.domain.model.Amplua;
import ru.pelrorex.ui.items.Item;

public class MvpPlayerItem extends Item {

    private final MvpPlayer player;
    private final int viewType;
    private boolean userChoice;
    private String number;
    private String goals;
    private String assists;
    private Amplua amplua;
    private int rating;
    private int nameIconResId;
    private long categoryId;
    private int votes;

    public MvpPlayerItem(MvpPlayer player, boolean forVoting) {
        this.player = player;
        // A forVoting value of true selects item_mvp_player_full; the one-argument constructor
        // passes false.
        this.viewType = forVoting ? R.layout.item_mvp_player_full : R.layout.item_mvp_player_base;
    }

    public MvpPlayerItem(final MvpPlayer player) {
        this(player, false);
    }

    public MvpPlayer getPlayer() {
        return player;
    }

    public String getNumber() {
        // A null field means the value is not yet computed; for example, 10 gives "10", while 0 or
        // below gives "-".
        if (number == null) {
            final int number = player.getPlayerNumber();
            this.number = number > 0 ? String.valueOf(number) : "-";
        }

        return number;
    }

    public Amplua getAmplua() {
        if (amplua == null) {
            // The result is cached after the first non-null lookup, so a later setCategoryId does
            // not change it.
            this.amplua = Amplua.get(categoryId, player.getAmplua());
        }
        return amplua;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public String getGoals() {
        if (goals == null) {
            final int goals = player.getGoals();
            // Zero or negative goals give an empty string instead of "0", and that empty string is
            // cached like any other value.
            this.goals = goals > 0 ? String.valueOf(goals) : "";
        }

        return goals;
    }

    public String getAssists() {
        if (assists == null) {
            final int passes = player.getGoalPasses();
            // Uses the same rule as goals, applied to the goal pass count.
            this.assists = passes > 0 ? String.valueOf(passes) : "";
        }

        return assists;
    }

    public boolean isUserChoice() {
        return userChoice;
    }

    public void setUserChoice(final boolean userChoice) {
        this.userChoice = userChoice;
    }

    public void setRating(final int rating) {
        this.rating = rating;
    }

    public int getRating() {
        return rating;
    }

    public int getNameIconResId() {
        return nameIconResId;
    }

    public void setNameIconResId(final int resId) {
        this.nameIconResId = resId;
    }

    public void setCategoryId(final long categoryId) {
        this.categoryId = categoryId;
    }

    public void setVotes(final int votes) {
        this.votes = votes;
    }

    public int getVotes() {
        return votes;
    }
}
