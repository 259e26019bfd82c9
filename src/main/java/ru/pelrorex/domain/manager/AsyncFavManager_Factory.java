/*
 * Supplies AsyncFavManager instances to the injector. Unlike the formatter factories, it has no
 * members injector.
 */
package ru.pelrorex.domain.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.task.fav.AddToFavoritesTask;
import ru.pelrorex.task.fav.LoadFavoritesByTypeTask;
import ru.pelrorex.task.fav.RemoveFromFavoritesTask;

public final class AsyncFavManager_Factory implements Factory<AsyncFavManager> {
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<AddToFavoritesTask> addTasksProvider;
  private final Provider<RemoveFromFavoritesTask> removeTasksProvider;
  private final Provider<LoadFavoritesByTypeTask> loadTasksProvider;

  public AsyncFavManager_Factory(Provider<TaskExecutor> executorProvider, Provider<AddToFavoritesTask> addTasksProvider, Provider<RemoveFromFavoritesTask> removeTasksProvider, Provider<LoadFavoritesByTypeTask> loadTasksProvider) {  
    // Each provider is checked only by Java assert, which is active only when assertions are
    // enabled.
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
    // The executor is resolved now, once per manager. The three task providers are handed over as
    // they are, so tasks are only created later when a manager method calls get().
    return new AsyncFavManager(executorProvider.get(), addTasksProvider, removeTasksProvider, loadTasksProvider);  
  }

  /**
   * This static entry point simply wraps the four providers in a new factory.
   */
  public static Factory<AsyncFavManager> create(Provider<TaskExecutor> executorProvider, Provider<AddToFavoritesTask> addTasksProvider, Provider<RemoveFromFavoritesTask> removeTasksProvider, Provider<LoadFavoritesByTypeTask> loadTasksProvider) {    
    return new AsyncFavManager_Factory(executorProvider, addTasksProvider, removeTasksProvider, loadTasksProvider);  
  }
}
