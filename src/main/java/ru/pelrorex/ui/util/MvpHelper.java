/*
 * Finds the top-rated and the lowest-rated players in an MVP vote array, and trims player names in
 * place. findBest and findWorse scan the same way: players with no votes of the relevant kind are
 * skipped, the higher rating wins, and ties go to the player with more votes.
 */
package ru.pelrorex.ui.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.pelrorex.api.model.match.MvpPlayer;
import ru.pelrorex.util.CompareUtils;
import ru.pelrorex.util.text.StringUtils;

public class MvpHelper {

    /**
     * Mutates the given player and returns the same instance, so the call can be chained.
     */
    public static MvpPlayer normalize(@NonNull MvpPlayer player) {

        player.setName(StringUtils.trim(player.getName()));
        return player;
    }

    @Nullable
    public static MvpPlayer findBest(@NonNull MvpPlayer[] players) {

        MvpPlayer best = null;
        for (MvpPlayer player : players) {
            // Players with zero votes are ignored, so an empty array, or one where nobody has
            // votes, yields null.
            if (player.getNumVotes() != 0) {
                if (best == null) {
                    best = player;
                } else {
                    int c = CompareUtils.compare(player.getRating(), best.getRating());
                    if (c > 0) {
                        best = player;
                    } else if (c == 0 && player.getNumVotes() > best.getNumVotes()) {
                        best = player;
                    }
                }
            }
        }

        return best;
    }

    @Nullable
    public static MvpPlayer findWorse(@NonNull MvpPlayer[] players) {

        MvpPlayer worse = null;
        for (MvpPlayer player : players) {
            // Same rule as findBest, driven by bad votes and bad rating instead.
            if (player.getNumBadVotes() != 0) {
                if (worse == null) {
                    worse = player;
                } else {
                    int c = CompareUtils.compare(player.getBadRating(), worse.getBadRating());
                    if (c > 0) {
                        worse = player;
                    } else if (c == 0 && player.getNumBadVotes() > worse.getNumBadVotes()) {
                        worse = player;
                    }
                }
            }
        }

        return worse;
    }
}
