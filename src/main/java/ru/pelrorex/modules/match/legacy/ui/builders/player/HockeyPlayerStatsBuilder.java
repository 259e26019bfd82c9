/*
 * Supplies the hockey per-match statistics table to PlayerStatsBuilder through one Plugin that
 * both the goalkeeper and the player lookups return. Each row is a score cell followed by the stat
 * values: six when twice is true and three otherwise, in the order of getFullStat and
 * getShortStat.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerStat;
import ru.pelrorex.modules.match.legacy.ui.builders.LegendBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerStatMatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerStatSectionItem;
import ru.pelrorex.modules.utils.Mapper;

public class HockeyPlayerStatsBuilder extends PlayerStatsBuilder {
	private PlayerStatsBuilder.Plugin playerPlugin = new PlayerStatsBuilder.Plugin() {
		@Override
		public int getLegendArrayId(boolean twice) {
			return twice ? R.array.hockey_legend_player_stats_full : R.array.hockey_legend_player_stats_short;
		}

		@Override
		public int getSectionColumnsId(boolean twice) {
			return twice ? R.array.hockey_columns_player_stats_full : R.array.hockey_columns_player_stats_short;
		}

		@Override
		public int getSectionViewType() {
			return PlayerStatSectionItem.VIEW_TYPE_HOCKEY;
		}

		@Override
		public int getMatchViewType() {
			return PlayerStatMatchItem.VIEW_TYPE_HOCKEY;
		}

		@Override
		public CharSequence[] buildMatch(PlayerStat.Match stat, boolean twice) {
			// Match rows put the score built from this match first and map the numbers with
			// Mapper.toNullIfZero.
			return concat(buildScore(stat), Mapper.toNullIfZero(twice ? getFullStat(stat) : getShortStat(stat)));
		}

		@Override
		public CharSequence[] buildTotal(PlayerStat.Stat stat, boolean twice) {
			// The total row has no score, so null fills the first cell. Its numbers go through
			// Mapper.toStr instead of Mapper.toNullIfZero, so totals and match rows are mapped
			// differently.
			return concat(null, Mapper.toStr(twice ? getFullStat(stat) : getShortStat(stat)));
		}

		// Minutes come last in both arrays. The short array drops getGoalAndPass, getPlusminus and
		// getShtrafTime.
		private int[] getFullStat(PlayerStat.BaseStat stat) {
			return new int[]{
					stat.getGoals(),
					stat.getGoalPasses(),
					stat.getGoalAndPass(),
					stat.getPlusminus(),
					stat.getShtrafTime(),
					stat.getMinutes(),
			};
		}

		private int[] getShortStat(PlayerStat.BaseStat stat) {
			return new int[]{
					stat.getGoals(),
					stat.getGoalPasses(),
					stat.getMinutes()
			};
		}
	};

	@Inject
	public HockeyPlayerStatsBuilder(Context context, Resources resources, LegendBuilder legendBuilder) {
		super(context, resources, legendBuilder);
	}

	@Override
	protected Plugin getGoalkeeperPlugin() {
		return playerPlugin;
	}

	@Override
	protected Plugin getPlayerPlugin() {
		return playerPlugin;
	}
}
