/*
 * Dagger factory that builds AsyncFavManager instances from four providers. Each get() resolves
 * the TaskExecutor provider once. The three task providers are handed over unresolved, so the
 * manager asks them for tasks only when one of its operations runs.
 */
package ru.pelrorex.modules.core.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.core.tasks.favorite.AddToFavoritesTask;
import ru.pelrorex.modules.core.tasks.favorite.LoadFavoritesByTypeTask;
import ru.pelrorex.modules.core.tasks.favorite.RemoveFromFavoritesTask;

public final class AsyncFavManager_Factory implements Factory<AsyncFavManager> {
  private final Provider<TaskExecutor> executorProvider;

  private final Provider<AddToFavoritesTask> addTasksProvider;

  private final Provider<RemoveFromFavoritesTask> removeTasksProvider;

  private final Provider<LoadFavoritesByTypeTask> loadTasksProvider;

  public AsyncFavManager_Factory(
      Provider<TaskExecutor> executorProvider,
      Provider<AddToFavoritesTask> addTasksProvider,
      Provider<RemoveFromFavoritesTask> removeTasksProvider,
      Provider<LoadFavoritesByTypeTask> loadTasksProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // as is and fails when first used.
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert addTasksProvider != null;
    this.addTasksProvider = addTasksProvider;
    assert removeTasksProvider != null;
    this.removeTasksProvider = removeTasksProvider;
    assert loadTasksProvider != null;
    this.loadTasksProvider = loadTasksProvider;
  }

  @Override
  public AsyncFavManager get() {
    // Each call makes a new manager: the executor is fetched now, and the task providers are kept
    // for later use.
    return new AsyncFavManager(
        executorProvider.get(), addTasksProvider, removeTasksProvider, loadTasksProvider);
  }

  /**
   * Static shortcut for the constructor that returns the factory under its Factory interface type.
   */
  public static Factory<AsyncFavManager> create(
      Provider<TaskExecutor> executorProvider,
      Provider<AddToFavoritesTask> addTasksProvider,
      Provider<RemoveFromFavoritesTask> removeTasksProvider,
      Provider<LoadFavoritesByTypeTask> loadTasksProvider) {
    return new AsyncFavManager_Factory(
        executorProvider, addTasksProvider, removeTasksProvider, loadTasksProvider);
  }
}
