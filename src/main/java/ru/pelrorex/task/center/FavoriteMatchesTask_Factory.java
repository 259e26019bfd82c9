/*
 * Dagger factory for FavoriteMatchesTask: get resolves four dependencies to instances and passes
 * the subtask provider itself unresolved. It has no members injector, so the constructor alone
 * wires the task.
 */
package ru.pelrorex.task.center;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.events.EventManager;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.ui.builders.MatchBuilder;

public final class FavoriteMatchesTask_Factory implements Factory<FavoriteMatchesTask> {
  private final Provider<FavoritesManager> favManagerProvider;
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<MatchBuilder> builderProvider;
  /**
   * Kept as a provider and never resolved here.
   */
  private final Provider<FavoriteMatchesSubtask> subtasksProvider;
  
  public FavoriteMatchesTask_Factory(Provider<FavoritesManager> favManagerProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<MatchBuilder> builderProvider,
      Provider<FavoriteMatchesSubtask> subtasksProvider) {  
    // Checked only when Java assertions are enabled.
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert subtasksProvider != null;
    this.subtasksProvider = subtasksProvider;
  }

  @Override
  public FavoriteMatchesTask get() {    
    // subtasksProvider goes in as a Provider, not an instance, so the task can request one
    // FavoriteMatchesSubtask per favorite type when it runs.
    return new FavoriteMatchesTask(favManagerProvider.get(), executorProvider.get(), eventManagerProvider.get(), builderProvider.get(), subtasksProvider);
  }

  public static Factory<FavoriteMatchesTask> create(Provider<FavoritesManager> favManagerProvider, Provider<TaskExecutor> executorProvider, Provider<EventManager> eventManagerProvider, Provider<MatchBuilder> builderProvider, Provider<FavoriteMatchesSubtask> subtasksProvider) {    
    return new FavoriteMatchesTask_Factory(favManagerProvider, executorProvider, eventManagerProvider, builderProvider, subtasksProvider);
  }
}
