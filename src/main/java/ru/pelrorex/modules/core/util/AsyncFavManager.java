/*
 * Runs favorite add, remove and load-by-type operations as tasks handed to a TaskExecutor. Each
 * call takes a task from its injected Provider, sets the task's parameters with withParams and
 * returns the int that execute gives back. The shorter overloads of remove and loadByType fill in
 * defaults and delegate to the full forms.
 */
package ru.pelrorex.modules.core.util;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.core.tasks.favorite.AddToFavoritesTask;
import ru.pelrorex.modules.core.tasks.favorite.LoadFavoritesByTypeTask;
import ru.pelrorex.modules.core.tasks.favorite.RemoveFromFavoritesTask;
import ru.pelrorex.modules.storage.model.match.Favorite;

public class AsyncFavManager {
	private final TaskExecutor executor;
	
	private final Provider<AddToFavoritesTask> addTasks;
	private final Provider<RemoveFromFavoritesTask> removeTasks;
	private final Provider<LoadFavoritesByTypeTask> loadTasks;

	@Inject
	public AsyncFavManager(
            TaskExecutor executor,
            Provider<AddToFavoritesTask> addTasks,
            Provider<RemoveFromFavoritesTask> removeTasks,
            Provider<LoadFavoritesByTypeTask> loadTasks
    ) {
		this.executor = executor;

		this.addTasks = addTasks;
		this.removeTasks = removeTasks;
		this.loadTasks = loadTasks;
	}

	public int add(Favorite favorite) {
		// The task is requested from the provider at call time, not at construction, and is
		// configured before execution.
		return executor.execute(addTasks.get().withParams(favorite));
	}

	public int remove(int type, long categoryId, long id, boolean isTag) {
		return executor.execute(removeTasks.get().withParams(type, categoryId, id, isTag));
	}

	public int remove(int type, long categoryId, long objectId) {
		// isTag is always false here, so the last argument is treated as an object id.
		return remove(type, categoryId, objectId, false);
	}

	/**
	 * Example: a type 4 favorite with tag id 7 becomes remove(4, categoryId, 7, true), while a
	 * type 1 favorite passes its object id with isTag false.
	 */
	public int remove(Favorite favorite) {
		int type = favorite.getType();
		// favorites of types 2 and 4 are identified by their tag id
		boolean isTag = type == 2 || type == 4;
		long id = isTag ? favorite.getTagId() : favorite.getObjectId();
		return remove(type, favorite.getCategoryId(), id, isTag);
	}

	public int loadByType(int type, long categoryId, Long startTime) {
		return executor.execute(loadTasks.get().withParams(type, categoryId, startTime));
	}

	public int loadByType(int type, long categoryId) {
		// A null start time is passed on to the task as is.
		return loadByType(type, categoryId, null);
	}
}
