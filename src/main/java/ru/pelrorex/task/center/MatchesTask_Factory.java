/*
 * Dagger factory for MatchesTask that reads each of its three dependencies from its Provider on
 * every get(), so each call builds a new task from fresh provider lookups. The null checks are
 * Java asserts and run only when assertions are enabled. create() is a static shortcut to the
 * constructor that returns the factory under its Factory interface.
 */
package ru.pelrorex.task.center;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.ui.builders.MatchBuilder;

public final class MatchesTask_Factory implements Factory<MatchesTask> {
  private final Provider<MatchApi> apiProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<MatchBuilder> builderProvider;

  public MatchesTask_Factory(
      Provider<MatchApi> apiProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<MatchBuilder> builderProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public MatchesTask get() {
    return new MatchesTask(apiProvider.get(), favManagerProvider.get(), builderProvider.get());
  }

  public static Factory<MatchesTask> create(
      Provider<MatchApi> apiProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<MatchBuilder> builderProvider) {
    return new MatchesTask_Factory(apiProvider, favManagerProvider, builderProvider);
  }
}
