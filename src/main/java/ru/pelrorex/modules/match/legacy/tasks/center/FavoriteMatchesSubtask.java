/*
 * Loads the matches for one kind of favorite in one category and day, then hands them to a shared
 * FavoritesPostAction. The parent task sets the data with withParams and the action with
 * setPostAction before the subtask runs. run reads the type from the first favorite, collects the
 * object ids and calls the MatchApi query that fits that type. A failed query posts a
 * FavoriteMatchesTask.Event carrying the error instead of a result.
 */
package ru.pelrorex.modules.match.legacy.tasks.center;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.model.Match;
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO;
import ru.pelrorex.modules.match.legacy.api.services.MatchApi;
import ru.pelrorex.modules.storage.model.match.Favorite;

class FavoriteMatchesSubtask implements ITask<Void> {

	private FavoritesPostAction action;

	private final MatchApi api;

	private List<Favorite> favorites;
	private long categoryId;
	private Date date;

	@Inject
	public FavoriteMatchesSubtask(MatchApi api) {
		this.api = api;
	}

	public FavoriteMatchesSubtask withParams(long categoryId, List<Favorite> favorites, Date date) {
		this.categoryId = categoryId;
		this.favorites = favorites;
		this.date = date;
		return this;
	}

	public void setPostAction(FavoritesPostAction action) {
		this.action = action;
	}

	@Override
	public Void run(TaskContext context) throws Exception {
		// Without a post action there is nowhere to report, so the subtask does nothing and
		// returns.
		if (action == null) {
			return null;
		}

		// The list must hold at least one entry, because the type is read from its first element;
		// the parent task only passes non-empty lists.
		int type = favorites.get(0).getType();
		long[] ids = toIds(favorites);
		MatchDTO[] dtoArray = null;

		// favorite types: 7 - matches, 1 - teams, 4 - tournaments
		if (type == Favorite.TYPE_MATCH) {
			dtoArray = api.get(ids, date);
		} else if (type == 1) {
			dtoArray = api.getByTeams(categoryId, ids, date);
		} else if (type == 4) {
			dtoArray = api.getByTournaments(categoryId, ids, date);
		}

		// An unknown type or a null reply becomes an empty array, so the post action still counts
		// this subtask and can iterate over its reply without a null check.
		if (dtoArray == null) {
			dtoArray = new MatchDTO[0];
		}

		action.call(new FavoritesPostAction.Progress(
				type,
				ids,
				dtoArray));

		return null;
	}

	private static long[] toIds(List<Favorite> favorites) {
		long[] ids = new long[favorites.size()];

		int i = 0;
		for (Favorite favorite : favorites) {
			ids[i++] = favorite.getObjectId();
		}
		return ids;
	}

	@Override
	public void onSuccess(TaskContext context, Void result) {
	}

	@Override
	public void onFailure(TaskContext context, Throwable throwable) {
		BaseEvent<List<Match>> event = new FavoriteMatchesTask.Event(date);
		event.setThrowable(throwable);
		context.post(event);
	}
}
