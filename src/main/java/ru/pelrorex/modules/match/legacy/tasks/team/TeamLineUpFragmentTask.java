/*
 * Loads a team's players and turns them into role sections, each a title item followed by that
 * role's player items. run fetches the players by tag id and returns an empty list when there are
 * none. build sorts the players by role number, walks them in order, and starts a new section each
 * time the mapped role's code changes. categoryId decides how role numbers map to roles and to
 * section titles.
 */
package ru.pelrorex.modules.match.legacy.tasks.team;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamPlayer;
import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;
import ru.pelrorex.modules.match.legacy.entities.Amplua;
import ru.pelrorex.modules.match.legacy.entities.AmpluaConfigurer;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamLineUpSectionItem;
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpPlayerItem;

public class TeamLineUpFragmentTask extends TaskBase<List<Item>> {

	private final OldTeamApi api;
	private final Resources res;
	
	private long categoryId;
	private long tagId;
	
	/**
	 * Orders players by ascending raw role number, for example 3 before 5, so players of one role
	 * sit next to each other before grouping.
	 */
	private Comparator<TeamPlayer> byAmplua = new Comparator<TeamPlayer>() {
		@Override public int compare(TeamPlayer lhs, TeamPlayer rhs) {
			return lhs.getAmplua() - rhs.getAmplua();
		} 
	};

	@Inject
	public TeamLineUpFragmentTask(OldTeamApi api, Resources res) {
		this.api = api;
		this.res = res;
	}

	public TeamLineUpFragmentTask withParams(long categoryId, long tagId) {
		this.categoryId = categoryId;
		this.tagId = tagId;
		return this;
	}


	@Override
	protected BaseEvent<List<Item>> buildEvent() {
		return new Event();
	}

	@Override
	public List<Item> run(TaskContext taskContext) throws Exception {
		TeamPlayer[] players = ApiHelper.execute(api.getPlayers(tagId));
		return CollectionUtils.emptyOrNull(players) ? Collections.<Item>emptyList() : build(players);
	}
	
	private List<Item> build(TeamPlayer[] players) {
		// Sorts the array from the API response in place.
		Arrays.sort(players, byAmplua);
		
		List<Item> result = new ArrayList<>();
		List<Item> section = new ArrayList<>();
		// Seeded from the first sorted player, so the first comparison in the loop does not start
		// a new section.
		Amplua groupAmplua = AmpluaConfigurer.get(categoryId, players[0].getAmplua());
		
		for (TeamPlayer player : players) {
			Amplua amplua = AmpluaConfigurer.get(categoryId, player.getAmplua());
			if (amplua.getCode() != groupAmplua.getCode()) {
				// A section is written only when it holds players, so a role whose players were
				// all skipped gets no title.
				if (section.size() > 0) {
					result.add(buildSection(groupAmplua));
					result.addAll(section);
				}
				section = new ArrayList<>();
				groupAmplua = amplua;
			}
			// Players whose id and tag id are both zero still take part in grouping but produce no
			// item.
			if (player.getId() != 0 || player.getTagId() != 0) {
				section.add(buildPlayerItem(player));
			}
		}
		// Flushes the last group, which the loop never closes. For roles 1, 1, 3, the loop writes
		// the title and the two players of role 1, and this step writes the title and the player
		// of role 3.
		if (section.size() > 0) {
			result.add(buildSection(groupAmplua));
			result.addAll(section);
		}
		
		return result;
	}

	/**
	 * The title text comes from the string resource id that the role provides.
	 */
	private Item buildSection(Amplua amplua) {
		String title = res.getString(amplua.getNameResId());
		return new TeamLineUpSectionItem(title);
	}
	
	private static Item buildPlayerItem(TeamPlayer player) {
		return TeamLineUpPlayerItem.toItem(player);
	}

	public static class Event extends BaseEvent<List<Item>> {}

}
