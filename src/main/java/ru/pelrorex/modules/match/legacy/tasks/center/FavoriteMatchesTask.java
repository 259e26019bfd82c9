/*
 * Starts loading the favorite matches for one category and day; withParams must be called before
 * run. run asks FavoritesManager for the favorites of each of the three types and makes one
 * subtask for each non-empty list. It runs them all on the TaskExecutor, and they share one
 * FavoritesPostAction that merges their replies and posts a single Event. When no favorites exist
 * at all, an empty-list Event is posted at once.
 */
package ru.pelrorex.modules.match.legacy.tasks.center;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.events.EventManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.legacy.api.model.Match;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder;
import ru.pelrorex.modules.storage.model.match.Favorite;

public class FavoriteMatchesTask implements ITask<Void> {

	/**
	 * Carries the merged, sorted match list, and the date lets listeners tell which day's request
	 * produced it.
	 */
	public static class Event extends BaseEvent<List<Match>> {

		public final Date date;

		Event(Date date) {
			this.date = date;
		}
	}

	private final MatchBuilder builder;

	private final Provider<FavoriteMatchesSubtask> subtasks;

	private final FavoritesManager favManager;

	private final EventManager eventManager;

	private final TaskExecutor executor;

	private long categoryId;
	private Date date;

	@Inject
	public FavoriteMatchesTask(FavoritesManager favManager,
							   MatchBuilder builder,
							   TaskExecutor executor,
							   EventManager eventManager,
							   Provider<FavoriteMatchesSubtask> subtasks) {
		this.builder = builder;
		this.subtasks = subtasks;
		this.executor = executor;
		this.favManager = favManager;
		this.eventManager = eventManager;
	}

	public FavoriteMatchesTask withParams(long categoryId, Date date) {
		this.categoryId = categoryId;
		this.date = date;
		return this;
	}

	@Override
	public Void run(TaskContext context) throws Exception {

		List<FavoriteMatchesSubtask> favTasks =
				new ArrayList<>(3);

		FavoriteMatchesSubtask favTask;

		// favorite types: 7 - matches, 1 - teams, 4 - tournaments
		for (int tagType: new int[]{7,
				1,
				4}) {
			List<Favorite> favoritesItems = favManager.getFavorites(tagType, categoryId);
			if (!CollectionUtils.emptyOrNull(favoritesItems)) {
				// Each type gets its own subtask from the provider, because a subtask keeps its
				// favorites list in fields.
				favTask = subtasks.get();
				favTask.withParams(categoryId, favoritesItems, date);

				favTasks.add(favTask);
			}
		}

		if (CollectionUtils.emptyOrNull(favTasks)) {
			Event event = new Event(date);
			event.setValue(Collections.<Match>emptyList());

			eventManager.post(event);

			return null;
		}

		// The countdown equals the number of subtasks, so the action merges and posts only after
		// the last one reports; for example, favorites of types 7 and 4 alone give a countdown of
		// 2.
		FavoritesPostAction action = new FavoritesPostAction(eventManager, builder);
		action.withParams(date, favTasks.size());
		for (FavoriteMatchesSubtask task : favTasks) {
			// The action must be set before execute: a subtask without it returns early and never
			// counts down, so no Event would be posted.
			task.setPostAction(action);
			executor.execute(task);
		}

		return null;
	}

	@Override
	public void onSuccess(TaskContext context, Void result) {
	}

	@Override
	public void onFailure(TaskContext context, Throwable throwable) {
	}
}
