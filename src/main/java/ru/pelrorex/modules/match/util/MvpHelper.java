/*
 * Picks the best-voted and worst-voted players from an array and trims player names. Both searches
 * are single passes that skip players with no votes of the relevant kind, and they return null
 * when the array is empty or nobody qualifies.
 */
package ru.pelrorex.modules.match.util;

import ru.pelrorex.modules.match.api.model.MvpPlayer;
import ru.pelrorex.modules.utils.CompareUtils;
import ru.pelrorex.modules.utils.text.StringUtils;

public class MvpHelper {
    /**
     * Changes the given player in place and returns that same object.
     */
    public static MvpPlayer normalize(MvpPlayer player) {
        player.setName(StringUtils.trim(player.getName()));
        return player;
    }

    public static MvpPlayer findBest(MvpPlayer[] players) {
        MvpPlayer bestPlayer = null;
        for (MvpPlayer mvp : players) {
            if (mvp.getNumVotes() == 0) {
                continue;
            }
            if (bestPlayer == null) {
                bestPlayer = mvp;
            } else {
                // A higher rating wins. On an equal rating the player with more votes wins, and a
                // full tie keeps the earlier player. Example: rating 4.5 with 10 votes against 4.5
                // with 12 votes selects the second.
                int result = CompareUtils.compare(mvp.getRating(), bestPlayer.getRating());
                if (result > 0) {
                    bestPlayer = mvp;
                } else if (result == 0 && mvp.getNumVotes() > bestPlayer.getNumVotes()) {
                    bestPlayer = mvp;
                }
            }
        }
        return bestPlayer;
    }

    public static MvpPlayer findWorse(MvpPlayer[] players) {
        MvpPlayer worsePlayer = null;
        for (MvpPlayer mvp : players) {
            if (mvp.getNumBadVotes() == 0) {
                continue;
            }
            if (worsePlayer == null) {
                worsePlayer = mvp;
            } else {
                // Mirrors findBest on the bad rating and the bad vote count, so the highest bad
                // rating, not the lowest normal rating, marks the worst player.
                int result = CompareUtils.compare(mvp.getBadRating(), worsePlayer.getBadRating());
                if (result > 0) {
                    worsePlayer = mvp;
                } else if (result == 0 && mvp.getNumBadVotes() > worsePlayer.getNumBadVotes()) {
                    worsePlayer = mvp;
                }
            }
        }
        return worsePlayer;
    }
}
