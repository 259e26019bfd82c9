/*
 * Reads the stored favorites of one type within one category, optionally limited by a start time,
 * and returns them in an Event. The query values come from withParams.
 */
package ru.pelrorex.modules.core.tasks.favorite;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.storage.model.match.Favorite;

public class LoadFavoritesByTypeTask extends TaskBase<List<Favorite>> {

	private final FavoritesManager favManager;

	private int type;
	private long categoryId;

	private Long startTime;

	@Inject
	public LoadFavoritesByTypeTask(FavoritesManager favManager) {
		this.favManager = favManager;
	}

	/**
	 * Example: withParams(3, 1, null) asks for type 3 in category 1 with no start time.
	 */
	public LoadFavoritesByTypeTask withParams(int type, long categoryId, Long startTime) {
		this.type = type;
		this.categoryId = categoryId;
		this.startTime = startTime;
		return this;
	}

	@Override
	protected Event buildEvent() {
		return new Event();
	}

	@Override
	public List<Favorite> run(TaskContext context) throws Exception {
		// A null startTime selects the two-argument getFavorites. Any other value, including 0,
		// selects the three-argument form.
		return startTime != null ? favManager.getFavorites(type, categoryId, startTime) : favManager.getFavorites(type, categoryId);
	}

	public static class Event extends BaseEvent<List<Favorite>> {
	}
}
