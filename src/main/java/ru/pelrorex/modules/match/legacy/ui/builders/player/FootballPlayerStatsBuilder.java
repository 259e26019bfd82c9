/*
 * Supplies the football variant of the per-match statistics table to PlayerStatsBuilder through
 * one Plugin that is returned for both goalkeepers and players. Legend, column and view-type ids
 * ignore twice. Each match or total row has six cells: a score (match rows only), yellow and red
 * card icons, then minutes, goals and goal passes passed through Mapper.toNullIfZero.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerStat;
import ru.pelrorex.modules.match.legacy.ui.builders.LegendBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerStatMatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerStatSectionItem;
import ru.pelrorex.modules.utils.Mapper;
import ru.pelrorex.modules.utils.text.TextUtils;

public class FootballPlayerStatsBuilder extends PlayerStatsBuilder {
	private PlayerStatsBuilder.Plugin matchPlugin = new PlayerStatsBuilder.Plugin() {
		// Caches the card spannable per drawable resource id. Two ids are used, hence the initial
		// capacity of 2, and the cache lives as long as this builder.
		private SparseArray<CharSequence> cards = new SparseArray<CharSequence>(2);

		@Override
		public int getLegendArrayId(boolean twice) {
			return R.array.football_legend_player_stats;
		}

		@Override
		public int getSectionColumnsId(boolean twice) {
			return R.array.football_columns_player_stats;
		}

		@Override
		public int getSectionViewType() {
			return PlayerStatSectionItem.VIEW_TYPE;
		}

		@Override
		public int getMatchViewType() {
			return PlayerStatMatchItem.VIEW_TYPE;
		}

		@Override
		public CharSequence[] buildMatch(PlayerStat.Match stat, boolean twice) {
			return buildValues(stat, stat);
		}

		@Override
		public CharSequence[] buildTotal(PlayerStat.Stat stat, boolean twice) {
			// Passing null as match leaves the first cell null, since a total row has no score.
			return buildValues(stat, null);
		}

		private CharSequence[] buildValues(PlayerStat.BaseStat stat, PlayerStat.Match match) {
			CharSequence matchString = match != null ? buildScore(match) : null;
			return new CharSequence[]{
					matchString,
					formatCard(stat.getYellowCards(), R.drawable.ic_yellow_card),
					formatCard(stat.getRedCards(), R.drawable.ic_red_card),
					Mapper.toNullIfZero(stat.getMinutes()),
					Mapper.toNullIfZero(stat.getGoals()),
					Mapper.toNullIfZero(stat.getGoalPasses())
			};
		}

		private CharSequence formatCard(int value, int resId) {
			// A count of 1 and a count of 3 give the same cached icon, so the number itself is not
			// shown. A zero or negative count yields an empty string rather than null.
			if (value > 0) {
				CharSequence spannable = cards.get(resId);
				if (spannable == null) {
					spannable = TextUtils.buildCard(res, resId);
					cards.put(resId, spannable);
				}
				return spannable;
			}
			return "";
		}
	};

	@Inject
	public FootballPlayerStatsBuilder(Context context, Resources resources, LegendBuilder legendBuilder) {
		super(context, resources, legendBuilder);
	}

	@Override
	protected PlayerStatsBuilder.Plugin getGoalkeeperPlugin() {
		return matchPlugin;
	}

	@Override
	protected PlayerStatsBuilder.Plugin getPlayerPlugin() {
		return matchPlugin;
	}
}
