/*
 * Dagger factory for FavoriteMatchesTask: each get() resolves the favorites manager, builder,
 * executor and event manager once for the new task. It passes the subtask provider itself, so the
 * task can create several subtasks later.
 */
package ru.pelrorex.modules.match.tasks.center;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.events.EventManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.match.ui.builders.MatchBuilder;

public final class FavoriteMatchesTask_Factory implements Factory<FavoriteMatchesTask> {
  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<MatchBuilder> builderProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<EventManager> eventManagerProvider;

  /**
   * Kept as a Provider and handed over unresolved; FavoriteMatchesTask calls get() on it once per
   * favorite type that has entries.
   */
  private final Provider<FavoriteMatchesSubtask> subtasksProvider;

  public FavoriteMatchesTask_Factory(
      Provider<FavoritesManager> favManagerProvider,
      Provider<MatchBuilder> builderProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<FavoriteMatchesSubtask> subtasksProvider) {
    // These null checks are Java asserts and take effect only when the JVM runs with assertions
    // enabled.
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert subtasksProvider != null;
    this.subtasksProvider = subtasksProvider;
  }

  @Override
  public FavoriteMatchesTask get() {
    return new FavoriteMatchesTask(
        favManagerProvider.get(),
        builderProvider.get(),
        executorProvider.get(),
        eventManagerProvider.get(),
        subtasksProvider);
  }

  /**
   * Static entry point that only wraps the five providers in a new factory; no provider is invoked
   * here.
   */
  public static Factory<FavoriteMatchesTask> create(
      Provider<FavoritesManager> favManagerProvider,
      Provider<MatchBuilder> builderProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<FavoriteMatchesSubtask> subtasksProvider) {
    return new FavoriteMatchesTask_Factory(
        favManagerProvider,
        builderProvider,
        executorProvider,
        eventManagerProvider,
        subtasksProvider);
  }
}
