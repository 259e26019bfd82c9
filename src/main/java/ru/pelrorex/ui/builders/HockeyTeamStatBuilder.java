/*
 * Supplies the hockey-specific pieces that TeamStatBuilder asks for: a Config of layout and array
 * resource ids, and the cell values for skater and goalkeeper rows in short and full form.
 * Per-player rows and team-total rows (PlayersStat, GoalkeepersStat) return arrays of the same
 * length. Totals use " " in columns that have no team-wide value, which keeps total rows aligned
 * with player rows.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.api.model.team.TeamStat;
import ru.pelrorex.util.Mapper;

public class HockeyTeamStatBuilder extends TeamStatBuilder {

	@Inject
	public HockeyTeamStatBuilder(Resources res, LegendBuilder legendBuilder) {
		super(res, legendBuilder);
	}

	@Override
	protected Config getConfig(boolean full) {
		// Both configs share the same four layout ids; full and short differ only in the last four
		// array resource ids.
		return full
				? new Config(
						2130903202,
						2130903201,
						2130903200,
						2130903199,
						2131558426,
						2131558424,
						2131558432,
						2131558433)
				: new Config(
						2130903202,
						2130903201,
						2130903200,
						2130903199,
						2131558401,
						2131558425,
						2131558454,
						2131558434);
	}

	@Override
	protected int[] getShortStat(TeamStat.PlayersStat stat) {
		// Short skater totals are returned as raw ints, not mapped to strings: matches, goals,
		// goal passes.
		return new int[] {
				stat.getMatches(),
				stat.getGoals(),
				stat.getGoalPasses(),
		};
	}

	@Override
	protected String[] getFullStat(TeamStat.Player stat) {
		return new String[] {
				Mapper.toNullIfZero(stat.getMatches()),
				Mapper.toNullIfZero(stat.getGoals()),
				Mapper.toNullIfZero(stat.getGoalPasses()),
				Mapper.toNullIfZero(stat.getGoalAndPass()),
				Mapper.toNullIfZero(stat.getPlusminus()),
				Mapper.toNullIfZero(stat.getShtrafTime().intValue()),
				Mapper.toNullIfZero(stat.getMinutes()),
		};
	}

	@Override
	protected String[] getFullStat(TeamStat.PlayersStat stat) {
		return new String[] {
				Mapper.toNullIfZero(stat.getMatches()),
				Mapper.toNullIfZero(stat.getGoals()),
				Mapper.toNullIfZero(stat.getGoalPasses()),
				Mapper.toNullIfZero(stat.getGoalAndPass()),
				" ",
				" ",
				Mapper.toNullIfZero(stat.getMinutes()),
		};
	}

	@Override
	protected String[] getShortStat(TeamStat.Goalkeeper stat) {
		return new String[] {
				Mapper.toNullIfZero(stat.getMatches()),
				Mapper.toNullIfZero(stat.getConcededGoalsAvg()),
				Mapper.toNullIfZero(stat.getWhitewashMatch()),
		};
	}

	@Override
	protected String[] getShortStat(TeamStat.GoalkeepersStat stat) {
		return new String[] {
				Mapper.toNullIfZero(stat.getMatches()),
				" ",
				Mapper.toNullIfZero(stat.getWhitewashMatch()),
		};
	}

	/**
	 * Saves percent is formatted to three decimals using the default locale, so 0.915 becomes
	 * "0.915" or "0,915" depending on locale. A value of zero or below becomes null instead.
	 */
	@Override
	protected String[] getFullStat(TeamStat.Goalkeeper stat) {
		return new String[] {
				Mapper.toNullIfZero(stat.getMatches()),
				Mapper.toNullIfZero(stat.getGkPreciseStrikes().intValue()),
				Mapper.toNullIfZero(stat.getSaves()),
				stat.getSavesPercent() > 0
						? String.format("%.3f", stat.getSavesPercent())
						: null,
				Mapper.toNullIfZero(stat.getConcededGoalsAvg()),
				Mapper.toNullIfZero(stat.getWhitewashMatch()),
				Mapper.toNullIfZero(stat.getMinutes()),
		};
	}

	/**
	 * The team-total goalkeeper row keeps only matches, whitewash matches and minutes; the four
	 * middle columns are blank.
	 */
	@Override
	protected String[] getFullStat(TeamStat.GoalkeepersStat stat) {
		return new String[] {
				Mapper.toNullIfZero(stat.getMatches()),
				" ",
				" ",
				" ",
				" ",
				Mapper.toNullIfZero(stat.getWhitewashMatch()),
				Mapper.toNullIfZero(stat.getMinutes()),
		};
	}
}
