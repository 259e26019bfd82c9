/*
 * Fetches matches for one group of favorites of a single type and hands them to a shared
 * FavoritesPostAction. FavoriteMatchesTask sets category, favorites and date with withParams and
 * the action with setPostAction, then executes it. run picks the MatchApi call by favorite type
 * and passes type, ids and matches on as a Progress; on failure it posts the parent task's Event
 * carrying the throwable.
 */
package ru.pelrorex.task.center;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.api.model.MatchDTO;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;

class FavoriteMatchesSubtask implements ITask<Void> {
	private final MatchApi api;
	private long categoryId;
	private List<Favorite> favorites;
	private FavoritesPostAction action;
	private Date date;

	@Inject
	public FavoriteMatchesSubtask(MatchApi api) {
		this.api = api;
	}

	/**
	 * Must be called before run; favorites must be non-empty, because run reads its first element.
	 */
	public FavoriteMatchesSubtask withParams(long categoryId, List<Favorite> favorites, Date date) {
		this.categoryId = categoryId;
		this.favorites = favorites;
		this.date = date;
		return this;
	}

	/**
	 * Without an action, run returns at once and makes no API call.
	 */
	public void setPostAction(FavoritesPostAction action) {
		this.action = action;
	}

	@Override
	public Void run(TaskContext context) throws Exception {
		if (action != null) {
			// The whole list is taken to share the first favorite's type; FavoriteMatchesTask only
			// hands over non-empty lists fetched for one type.
			int type = favorites.get(0).getType();
			long[] ids = toIds(favorites);
			MatchDTO[] data = null;

			// Types 1, 2 and 3 choose the API call, and 2 and 3 also pass the category id; any
			// other type leaves data null.
			switch (type) {
				case 1:
					data = api.get(ids, date);
					break;
				case 2:
					data = api.getByTeams(categoryId, ids, date);
					break;
				case 3:
					data = api.getByTournaments(categoryId, ids, date);
					break;
			}

			// A null from the switch or from the API becomes an empty array, so the action always
			// receives a non-null array.
			if (data == null) {
				data = new MatchDTO[0];
			}

			action.call(new FavoritesPostAction.Progress(type, ids, data));
		}

		return null;
	}

	@Override
	public void onSuccess(TaskContext context, Void result) {
	}

	/**
	 * Failures are reported as a FavoriteMatchesTask.Event for the same category and date, with
	 * the throwable attached.
	 */
	@Override
	public void onFailure(TaskContext context, Throwable e) {
		// Post general event
		FavoriteMatchesTask.Event event = new FavoriteMatchesTask.Event(categoryId, date);
		event.setThrowable(e);
		context.post(event);
	}

	/**
	 * Copies object ids in list order, so ids[i] belongs to favorites.get(i).
	 */
	private static long[] toIds(List<Favorite> favorites) {
		long[] ids = new long[favorites.size()];
		int i = 0;

		for (Favorite f : favorites) {
			ids[i++] = f.getObjectId();
		}

		return ids;
	}
}
