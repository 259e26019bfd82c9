/*
 * Starts the lookup of favorite matches for a category and date. run asks FavoritesManager for
 * favorites of each of the three types, creates one FavoriteMatchesSubtask per non-empty type, and
 * hands each to the TaskExecutor with one shared FavoritesPostAction. It returns without waiting,
 * so results arrive only through events and the return value is always null. The nested Event
 * carries the category id and date alongside the match list.
 */
package ru.pelrorex.task.center;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.domain.model.Match;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.events.EventManager;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.ui.builders.MatchBuilder;
import ru.pelrorex.util.CollectionUtils;

/**
 * Задача для получения списка избранных матчей.
 */
public class FavoriteMatchesTask implements ITask<Void> {
	private final FavoritesManager favManager;
	private final TaskExecutor executor;
	private final EventManager eventManager;
	private final MatchBuilder builder;
	/**
	 * Used as a provider so each favorite type can get its own subtask; withParams overwrites
	 * subtask state, so every get must return a distinct instance.
	 */
	private final Provider<FavoriteMatchesSubtask> subtasks;
	private long categoryId;
	private Date date;

	@Inject
	public FavoriteMatchesTask(FavoritesManager favManager,
							   TaskExecutor executor,
							   EventManager eventManager,
							   MatchBuilder builder,
							   Provider<FavoriteMatchesSubtask> subtasks) {
		this.favManager = favManager;
		this.executor = executor;
		this.eventManager = eventManager;
		this.builder = builder;
		this.subtasks = subtasks;
	}

	public FavoriteMatchesTask withParams(long categoryId, Date date) {
		this.categoryId = categoryId;
		this.date = date;
		return this;
	}

	@Override
	public Void run(TaskContext context) throws Exception {
		// Check for favorites in database, every favorite type is processed by a separate subtask
		final int[] favTypes = new int[] {1, 2, 3};
		// At most one subtask per type, hence the capacity of three.
		List<FavoriteMatchesSubtask> tasks = new ArrayList<FavoriteMatchesSubtask>(3);
		List<Favorite> favorites;

		for (int type : favTypes) {
			favorites = favManager.getFavorites(type, categoryId);

			// Types with no favorites get no subtask, which also ensures every subtask receives a
			// non-empty list.
			if (!CollectionUtils.isEmpty(favorites)) {
				tasks.add(subtasks.get().withParams(categoryId, favorites, date));
			}
		}

		// With no favorites of any type, an empty result is posted directly and no subtask runs.
		if (CollectionUtils.isEmpty(tasks)) {
			Event event = new Event(categoryId, date);
			event.setValue(Collections.<Match>emptyList());
			eventManager.post(event);
			return null;
		}

		// Build callback
		FavoritesPostAction action = new FavoritesPostAction(eventManager, builder).withParams(categoryId, date, tasks.size());

		// Run subtasks
		for (FavoriteMatchesSubtask task : tasks) {
			// All subtasks share one action, whose count is tasks.size(); setPostAction must come
			// before execute, since a subtask with no action skips its request.
			task.setPostAction(action);
			executor.execute(task);
		}

		return null;
	}

	@Override
	public void onSuccess(TaskContext context, Void result) {
		// Nothing to do here
	}

	/**
	 * This handler is empty, so an exception thrown by run here posts no event from this task.
	 */
	@Override
	public void onFailure(TaskContext context, Throwable e) {
		// Nothing to do here, subtasks report their own failures
	}

	public static class Event extends BaseEvent<List<Match>> {
		public final Date date;
		public final long categoryId;
		/**
		 * Package-private, so only classes in this package create the event.
		 */
		Event(long categoryId, Date date) {
			this.date = date;
			this.categoryId = categoryId;
		}
	}
}
