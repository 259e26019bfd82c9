/*
 * Runs favorite changes and loads asynchronously. Each method takes a task from the matching
 * Provider, sets its parameters with withParams, and passes it to TaskExecutor.execute. The int
 * that execute returns goes straight back to the caller.
 */
package ru.pelrorex.domain.manager;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.task.fav.AddToFavoritesTask;
import ru.pelrorex.task.fav.LoadFavoritesByTypeTask;
import ru.pelrorex.task.fav.RemoveFromFavoritesTask;
import ru.pelrorex.util.FavoriteHelper;

public class AsyncFavManager {

    private final TaskExecutor executor;
    /**
     * Providers are held instead of tasks, so get() is called anew on every request. Each call
     * therefore configures whatever task object the provider returns at that moment.
     */
    private final Provider<AddToFavoritesTask> addTasks;
    private final Provider<RemoveFromFavoritesTask> removeTasks;
    private final Provider<LoadFavoritesByTypeTask> loadTasks;

    @Inject
    public AsyncFavManager(final TaskExecutor executor,
                           final Provider<AddToFavoritesTask> addTasks,
                           final Provider<RemoveFromFavoritesTask> removeTasks,
                           final Provider<LoadFavoritesByTypeTask> loadTasks) {
        this.executor = executor;
        this.addTasks = addTasks;
        this.removeTasks = removeTasks;
        this.loadTasks = loadTasks;
    }

    public int add(final Favorite fav) {
        return executor.execute(addTasks.get().withParams(fav));
    }

    /**
     * objectIdIsTag tells the remove task whether objectId holds a tag id or an object id.
     */
    public int remove(final int type, final long categoryId, final long objectId, final boolean objectIdIsTag) {
        return executor.execute(removeTasks.get().withParams(type, categoryId, objectId, objectIdIsTag));
    }

    public int remove(final int type, final long categoryId, final long objectId) {
        // With this overload, objectId always counts as an object id, not a tag id.
        return remove(type, categoryId, objectId, false);
    }

    public int remove(final Favorite fav) {
        final int type = fav.getType();
        // FavoriteHelper.checkByTag decides from the type alone whether the favorite is keyed by
        // tag. The same flag then picks the tag id or the object id and is forwarded as
        // objectIdIsTag.
        final boolean byTag = FavoriteHelper.checkByTag(type);
        final long objectId = byTag ? fav.getTagId() : fav.getObjectId();
        return remove(type, fav.getCategoryId(), objectId, byTag);
    }

    /**
     * timeFilter is a boxed Long so that callers can pass null for no filter.
     */
    public int loadByType(final int type, final long categoryId, final Long timeFilter) {
        return executor.execute(loadTasks.get().withParams(type, categoryId, timeFilter));
    }

    public int loadByType(final int type, final long categoryId) {
        // This overload passes null as the time filter.
        return loadByType(type, categoryId, null);
    }
}
