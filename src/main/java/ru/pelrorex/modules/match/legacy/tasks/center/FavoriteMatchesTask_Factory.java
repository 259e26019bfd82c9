/*
 * Dagger factory for FavoriteMatchesTask. Each get() pulls a FavoritesManager, MatchBuilder,
 * TaskExecutor and EventManager from their providers. The subtask provider is passed through
 * unchanged, so the task can request a subtask for each favorite type while it runs. create is a
 * static shortcut for the constructor.
 */
package ru.pelrorex.modules.match.legacy.tasks.center;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.events.EventManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder;

public final class FavoriteMatchesTask_Factory implements Factory<FavoriteMatchesTask> {
  private final Provider<FavoritesManager> favManagerProvider;
  private final Provider<MatchBuilder> builderProvider;
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<FavoriteMatchesSubtask> subtasksProvider;

  public FavoriteMatchesTask_Factory(Provider<FavoritesManager> favManagerProvider, Provider<MatchBuilder> builderProvider, Provider<TaskExecutor> executorProvider, Provider<EventManager> eventManagerProvider, Provider<FavoriteMatchesSubtask> subtasksProvider) {  
    this.favManagerProvider = favManagerProvider;
    this.builderProvider = builderProvider;
    this.executorProvider = executorProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.subtasksProvider = subtasksProvider;
  }

  @Override
  public FavoriteMatchesTask get() {  
    // Argument order follows the task constructor: favorites manager, builder, executor and event
    // manager, then the subtask provider itself rather than a single subtask.
    return new FavoriteMatchesTask(favManagerProvider.get(), builderProvider.get(), executorProvider.get(), eventManagerProvider.get(), subtasksProvider);
  }

  public static FavoriteMatchesTask_Factory create(Provider<FavoritesManager> favManagerProvider, Provider<MatchBuilder> builderProvider, Provider<TaskExecutor> executorProvider, Provider<EventManager> eventManagerProvider, Provider<FavoriteMatchesSubtask> subtasksProvider) {  
    return new FavoriteMatchesTask_Factory(favManagerProvider, builderProvider, executorProvider, eventManagerProvider, subtasksProvider);
  }
}
