/*
 * Starts favorites work through a shared TaskExecutor: add, remove one or many, and load by type.
 * Each method takes a task from its injected provider, fills in its parameters, and submits it as
 * a one-element task array. It then hands back the int the executor returns. Tasks are taken from
 * the providers at call time, so whether instances are reused depends on how those providers are
 * bound.
 */
package ru.pelrorex.modules.core.util;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.core.tasks.favorite.AddToFavoritesTask;
import ru.pelrorex.modules.core.tasks.favorite.LoadFavoritesByTypeTask;
import ru.pelrorex.modules.core.tasks.favorite.RemoveFromFavoritesTask;
import ru.pelrorex.modules.storage.model.match.Favorite;

public class FavoritesTaskManager {

    private final TaskExecutor executor;
    private final Provider<AddToFavoritesTask> addTasks;
    private final Provider<LoadFavoritesByTypeTask> loadTasks;
    private final Provider<RemoveFromFavoritesTask> removeTasks;

    @Inject
    public FavoritesTaskManager(
            TaskExecutor executor,
            Provider<AddToFavoritesTask> addTasks,
            Provider<LoadFavoritesByTypeTask> loadTasks,
            Provider<RemoveFromFavoritesTask> removeTasks) {
        this.executor = executor;
        this.addTasks = addTasks;
        this.loadTasks = loadTasks;
        this.removeTasks = removeTasks;
    }

    public int add(Favorite item) {
        AddToFavoritesTask task = addTasks.get();
        task.withParams(item);
        // The single task is wrapped in an array because the executor's execute method takes one.
        // The returned int is passed through unchanged.
        return executor.execute(new ITask[]{task});
    }

    public int remove(List<Favorite> items){
        RemoveFromFavoritesTask task = removeTasks.get();
        task.withParams(items);
        return executor.execute(new ITask[]{task});
    }

    public int remove(Favorite item){
        RemoveFromFavoritesTask task = removeTasks.get();
        task.withParams(item);
        return executor.execute(new ITask[]{task});
    }

    /**
     * timestamp may be null; the overload without it passes null.
     */
    public int loadByType(int type, long objectId, Long timestamp) {
        LoadFavoritesByTypeTask task = loadTasks.get();
        task.withParams(type, objectId, timestamp);
        return executor.execute(new ITask[]{task});
    }

    /**
     * Same load with no timestamp, delegating with null.
     */
    public int loadByType(int type, long objectId) {
        return loadByType(type, objectId, null);
    }
}
