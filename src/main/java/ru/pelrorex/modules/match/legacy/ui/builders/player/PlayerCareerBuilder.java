/*
 * Turns a PlayerCareer into the list of UI items for a career table, leaving every sport- and
 * role-specific choice to a Plugin that subclasses provide. build picks the goalkeeper or player
 * plugin, then emits a header section, one row per season, a total section and a legend. Each
 * helper asks that same plugin with the same twice flag, so columns, values and legend stay
 * consistent.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.player;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.core.entities.Countries;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerCareer;
import ru.pelrorex.modules.match.legacy.ui.builders.LegendBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerCareerSeasonItem;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerCareerSectionItem;
import ru.pelrorex.modules.utils.CollectionUtils;

public abstract class PlayerCareerBuilder {
	private final Resources res;
	private final LegendBuilder legendBuilder;

	public PlayerCareerBuilder(Resources res, LegendBuilder legendBuilder) {
		this.res = res;
		this.legendBuilder = legendBuilder;
	}

	protected abstract Plugin getPlayerPlugin();
	protected abstract Plugin getGoalkeeperPlugin();

	/**
	 * stats must not be null. With four seasons the result holds seven items: the header, four
	 * season rows in array order, the total and the legend.
	 */
	public List<Item> build(PlayerCareer stats, boolean isGoalkeeper, boolean twice) {
		Plugin plugin = isGoalkeeper ? getGoalkeeperPlugin() : getPlayerPlugin();
		PlayerCareer.SeasonStat[] seasons = stats.getSeasons();
		List<Item> list;
		if (!CollectionUtils.emptyOrNull(seasons)) {
			list = new ArrayList<>();
			list.add(buildHeader(plugin, twice));
			for (int i = 0; i < seasons.length; i++) {
				list.add(buildSeason(plugin, seasons[i], twice));
			}
			list.add(buildTotal(plugin, stats.getPlayersAllStat(), twice));
			list.add(buildLegend(plugin, twice));
		} else {
			// Empty or null seasons give an immutable empty list, so callers must not add to the
			// result, and no total or legend appears.
			list = Collections.emptyList();
		}
		return list;
	}

	private Item buildHeader(Plugin plugin, boolean twice) {
		// The false flag marks the header; buildTotal passes true for the total section.
		PlayerCareerSectionItem item = new PlayerCareerSectionItem(plugin.getSectionViewType(), false);
		item.setTitle(res.getString(R.string.season));
		item.setValues(res.getStringArray(plugin.getSectionColumnsId(twice)));
		return item;
	}

	private Item buildLegend(Plugin plugin, boolean twice) {
		int resId = plugin.getLegendArrayId(twice);
		return new LegacyLegendItem(LegacyLegendItem.VIEW_TYPE, new CharSequence[]{legendBuilder.build(resId)});
	}

	private Item buildSeason(Plugin plugin, PlayerCareer.SeasonStat season, boolean twice) {
		PlayerCareerSeasonItem item = new PlayerCareerSeasonItem(plugin.getSeasonViewType());
		item.setSeasonName(season.getName());
		item.setTeamTagId(season.getTeamTagId());
		item.setTeamName(season.getTeamName());
		item.setValues(plugin.buildStat(season, twice));
		// The flag id is looked up in Countries, and its drawable resource is loaded from res.
		int flagResId = Countries.get(season.getFlagId()).flagResId;
		item.setFlag(res.getDrawable(flagResId));
		return item;
	}

	private Item buildTotal(Plugin plugin, PlayerCareer.PlayersStat allStat, boolean twice) {
		PlayerCareerSectionItem section = new PlayerCareerSectionItem(plugin.getSectionViewType(), true);
		section.setTitle(res.getString(R.string.column_total));
		section.setValues(plugin.buildStat(allStat, twice));
		return section;
	}

	/**
	 * Implemented per sport and role. buildStat receives both the season rows and the all-time
	 * total, since a SeasonStat is passed where a PlayersStat is expected.
	 */
	public interface Plugin {
		int getLegendArrayId(boolean twice);

		int getSectionColumnsId(boolean twice);

		int getSeasonViewType();

		int getSectionViewType();

		String[] buildStat(PlayerCareer.PlayersStat stat, boolean twice);
	}
}
