/*
 * Supplies the football variant of the career table to PlayerCareerBuilder through one anonymous
 * Plugin that gives legend and column array ids, row view types and per-row value strings. Both
 * getPlayerPlugin and getGoalkeeperPlugin return that same object, so the isGoalkeeper flag passed
 * to build makes no difference for football.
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

public class FootballPlayerCareerBuilder extends PlayerCareerBuilder {
	/**
	 * Holds no state of its own; every call depends only on its arguments, so one instance serves
	 * every row and both roles.
	 */
	private PlayerCareerBuilder.Plugin plugin = new PlayerCareerBuilder.Plugin() {
		@Override
		public int getLegendArrayId(boolean twice) {
			return twice ? R.array.legend_player_career_full : R.array.legend_player_career_short;
		}

		@Override
		public int getSectionColumnsId(boolean twice) {
			return twice ? R.array.football_columns_player_career_full : R.array.columns_player_career_short;
		}

		@Override
		public int getSeasonViewType() {
			return PlayerCareerSeasonItem.VIEW_TYPE;
		}

		@Override
		public int getSectionViewType() {
			return PlayerCareerSectionItem.VIEW_TYPE;
		}

		@Override
		public String[] buildStat(PlayerCareer.PlayersStat stat, boolean twice) {
			// With twice true a season yields six values, otherwise three. Their positions line up
			// with the header values the base builder reads from getSectionColumnsId with the same
			// flag.
			int[] values = twice ? getFullStat(stat) : getShortStat(stat);
			return Mapper.toNullIfZero(values);
		}

		private int[] getFullStat(PlayerCareer.PlayersStat stat) {
			return new int[]{
					stat.getMatches(),
					stat.getGoals(),
					stat.getGoalPasses(),
					stat.getGoalAndPass(),
					stat.getYellowCards(),
					stat.getRedCards()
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

	@Inject
	public FootballPlayerCareerBuilder(Resources res, LegendBuilder legendBuilder) {
		super(res, legendBuilder);
	}

	@Override
	protected PlayerCareerBuilder.Plugin getPlayerPlugin() {
		return plugin;
	}

	@Override
	protected PlayerCareerBuilder.Plugin getGoalkeeperPlugin() {
		return plugin;
	}
}
