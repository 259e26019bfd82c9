/*
 * Supplies hockey career tables to PlayerCareerBuilder with two Plugins, so, unlike football, the
 * isGoalkeeper flag picks different columns, legend, view types and values. Players switch between
 * a full and a short layout on twice; goalkeepers always use one layout and ignore twice.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.player;

import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerCareer;
import ru.pelrorex.modules.match.legacy.ui.builders.LegendBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerCareerSeasonItem;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerCareerSectionItem;
import ru.pelrorex.modules.utils.Mapper;

public class HockeyPlayerCareerBuilder extends PlayerCareerBuilder {
	/**
	 * Used when build is called with isGoalkeeper false.
	 */
	private PlayerCareerBuilder.Plugin playerPlugin = new PlayerCareerBuilder.Plugin() {
		@Override
		public int getLegendArrayId(boolean twice) {
			return twice ? R.array.hockey_legend_player_career_full : R.array.legend_player_career_short;
		}

		@Override
		public int getSectionColumnsId(boolean twice) {
			return twice ? R.array.hockey_columns_player_career_full : R.array.columns_player_career_short;
		}

		@Override
		public int getSeasonViewType() {
			return PlayerCareerSeasonItem.VIEW_TYPE_HOCKEY;
		}

		@Override
		public int getSectionViewType() {
			return PlayerCareerSectionItem.VIEW_TYPE_HOCKEY;
		}

		@Override
		public String[] buildStat(PlayerCareer.PlayersStat stat, boolean twice) {
			// Full rows carry five values ending in getPlusminus; short rows carry three. For
			// example, a season with 40 matches, 10 goals and 12 passes gives the short array {40,
			// 10, 12} before mapping.
			int[] values = twice ? getFullStat(stat) : getShortStat(stat);
			return Mapper.toNullIfZero(values);
		}

		private int[] getFullStat(PlayerCareer.PlayersStat stat) {
			return new int[]{
					stat.getMatches(),
					stat.getGoals(),
					stat.getGoalPasses(),
					stat.getGoalAndPass(),
					stat.getPlusminus(),
			};
		}

		private int[] getShortStat(PlayerCareer.PlayersStat stat) {
			return new int[]{
					stat.getMatches(),
					stat.getGoals(),
					stat.getGoalPasses()
			};
		}
	};

	/**
	 * Used when build is called with isGoalkeeper true.
	 */
	private PlayerCareerBuilder.Plugin goalkeeperPlugin = new PlayerCareerBuilder.Plugin() {
		@Override
		public int getLegendArrayId(boolean twice) {
			return R.array.hockey_legend_player_career_goalkeeper;
		}

		@Override
		public int getSectionColumnsId(boolean twice) {
			return R.array.hockey_columns_player_career_goalkeeper;
		}

		@Override
		public int getSeasonViewType() {
			return PlayerCareerSeasonItem.VIEW_TYPE_HOCKEY_GOALKEEPER;
		}

		@Override
		public int getSectionViewType() {
			return PlayerCareerSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER;
		}

		@Override
		public String[] buildStat(PlayerCareer.PlayersStat stat, boolean twice) {
			// Saves percent arrives already as a string and is placed as is, while the matches and
			// whitewash counts go through Mapper.toNullIfZero. The row has three cells whatever
			// twice is.
			return new String[]{
					Mapper.toNullIfZero(stat.getMatches()),
					stat.getSavesPercent(),
					Mapper.toNullIfZero(stat.getWhitewashMatch()),
			};
		}
	};

	@Inject
	public HockeyPlayerCareerBuilder(Resources res, LegendBuilder legendBuilder) {
		super(res, legendBuilder);
	}

	@Override
	protected Plugin getGoalkeeperPlugin() {
		return goalkeeperPlugin;
	}

	@Override
	protected Plugin getPlayerPlugin() {
		return playerPlugin;
	}
}
