/*
 * Dagger factory that builds a new FavoriteMatchesSubtask on every get(), taking a MatchApi from
 * its provider each time; create is a static shortcut for the constructor.
 */
package ru.pelrorex.modules.match.legacy.tasks.center;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.MatchApi;

public final class FavoriteMatchesSubtask_Factory implements Factory<FavoriteMatchesSubtask> {
  private final Provider<MatchApi> apiProvider;

  public FavoriteMatchesSubtask_Factory(Provider<MatchApi> apiProvider) {  
    this.apiProvider = apiProvider;
  }

  @Override
  public FavoriteMatchesSubtask get() {  
    return new FavoriteMatchesSubtask(apiProvider.get());
  }

  public static FavoriteMatchesSubtask_Factory create(Provider<MatchApi> apiProvider) {  
    return new FavoriteMatchesSubtask_Factory(apiProvider);
  }
}
