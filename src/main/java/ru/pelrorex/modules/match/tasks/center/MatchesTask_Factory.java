/*
 * Dagger factory that builds a new MatchesTask on each get() call from a freshly resolved
 * MatchApi, FavoritesManager and MatchBuilder, passed in that constructor order.
 */
package ru.pelrorex.modules.match.tasks.center;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.api.services.MatchApi;
import ru.pelrorex.modules.match.ui.builders.MatchBuilder;

public final class MatchesTask_Factory implements Factory<MatchesTask> {
  private final Provider<MatchApi> apiProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<MatchBuilder> builderProvider;

  public MatchesTask_Factory(
      Provider<MatchApi> apiProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<MatchBuilder> builderProvider) {
    // Java asserts, so these null checks apply only when assertions are enabled; otherwise a null
    // provider fails on the first get().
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

  /**
   * Static factory that only stores the three providers; none is resolved until get().
   */
  public static Factory<MatchesTask> create(
      Provider<MatchApi> apiProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<MatchBuilder> builderProvider) {
    return new MatchesTask_Factory(apiProvider, favManagerProvider, builderProvider);
  }
}
