/*
 * Static helpers over MVP player data. normalize trims a player's name in place and returns the
 * same object, and findBest and findWorse pick one player from an array by rating.
 */
package ru.pelrorex.modules.match.legacy.util;

import androidx.annotation.Nullable;

import ru.pelrorex.modules.match.legacy.api.model.MvpPlayer;
import ru.pelrorex.modules.utils.CompareUtils;
import ru.pelrorex.modules.utils.text.StringUtils;

public class MvpHelper {
	public static MvpPlayer normalize(MvpPlayer dto) {
		dto.setName(StringUtils.trim(dto.getName()));
		return dto;
	}

	@Nullable
	public static MvpPlayer findBest(MvpPlayer[] players) {
		MvpPlayer best = null;
		// Players with no votes are skipped. A positive rating comparison replaces the pick, equal
		// ratings go to the player with more votes, and on a full tie the earlier player stays.
		// Returns null when the array is empty or no player has votes.
		for (MvpPlayer player : players) {
			if (player.getNumVotes() == 0) {
				continue;
			}

			if (best != null) {
				final int rateCompare = CompareUtils.compare(player.getRating(), best.getRating());
				if (rateCompare > 0 || rateCompare == 0 && player.getNumVotes() > best.getNumVotes()) {
					best = player;
				}
			} else {
				best = player;
			}
		}
		return best;
	}

	@Nullable
	public static MvpPlayer findWorse(MvpPlayer[] players) {
		MvpPlayer worse = null;
		// Mirrors findBest, using bad votes and bad rating.
		for (MvpPlayer player : players) {
			if (player.getNumBadVotes() == 0) {
				continue;
			}

			if (worse != null) {
				final int rateCompare = CompareUtils.compare(player.getBadRating(), worse.getBadRating());
				if (rateCompare > 0 || rateCompare == 0 && player.getNumBadVotes() > worse.getNumBadVotes()) {
					worse = player;
				}
			} else {
				worse = player;
			}
		}
		return worse;
	}
}
