/*
 * Loads the seasons offered in a team's statistics filter. run fetches them by tag id, drops
 * seasons that have no tournaments, and reverses the order of the rest. A null response is
 * returned as null, and neither step runs.
 */
package ru.pelrorex.modules.match.legacy.tasks.team;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.api.model.Season;
import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;

/**
 * Загрузка данных в фильте сезонов статистики
 */
public class TeamStatSeasonsTask extends TaskBase<Season[]> {

	private final OldTeamApi api;
	private long tagId;

	@Inject
	public TeamStatSeasonsTask(OldTeamApi api) {
		this.api = api;
	}

	public TeamStatSeasonsTask withParams(long tagId) {
		this.tagId = tagId;
		return this;
	}

	@Override
	protected BaseEvent<Season[]> buildEvent() {
		return new Event();
	}

	@Override
	public Season[] run(TaskContext taskContext) throws Exception {
		Season[] seasons = ApiHelper.execute(api.getStatSeasons(tagId));
		if (seasons != null) {
			seasons = filter(seasons);
			CollectionUtils.reverse(seasons);
		}
		return seasons;
	}

	/**
	 * Keeps seasons whose tournament list is non-empty. For example, [A with no tournaments, B, C]
	 * becomes [B, C], and after the reverse in run it becomes [C, B]. When nothing is removed, the
	 * input array itself is returned, so the reverse then acts on the array from the response.
	 */
	private static Season[] filter(Season[] seasons) {
		List<Season> result = new ArrayList<>();
		for (Season season : seasons) {
			if (!CollectionUtils.emptyOrNull(season.getTournaments())) {
				result.add(season);
			}
		}
		return result.size() != seasons.length ? result.toArray(new Season[result.size()]) : seasons;
	}

	public static class Event extends BaseEvent<Season[]> {}

}
