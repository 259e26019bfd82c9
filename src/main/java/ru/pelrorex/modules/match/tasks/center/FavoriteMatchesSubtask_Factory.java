/*
 * Dagger factory that builds a new FavoriteMatchesSubtask on each get() call, each wired to a
 * MatchApi from the provider; the assert runs only with assertions enabled.
 */
package ru.pelrorex.modules.match.tasks.center;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchApi;

public final class FavoriteMatchesSubtask_Factory implements Factory<FavoriteMatchesSubtask> {
  private final Provider<MatchApi> apiProvider;

  public FavoriteMatchesSubtask_Factory(Provider<MatchApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FavoriteMatchesSubtask get() {
    return new FavoriteMatchesSubtask(apiProvider.get());
  }

  public static Factory<FavoriteMatchesSubtask> create(Provider<MatchApi> apiProvider) {
    return new FavoriteMatchesSubtask_Factory(apiProvider);
  }
}
