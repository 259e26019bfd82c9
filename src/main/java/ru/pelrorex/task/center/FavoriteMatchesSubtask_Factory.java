/*
 * Dagger factory creating a new FavoriteMatchesSubtask with a MatchApi from its provider on each
 * get.
 */
package ru.pelrorex.task.center;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;

public final class FavoriteMatchesSubtask_Factory implements Factory<FavoriteMatchesSubtask> {
  private final Provider<MatchApi> apiProvider;
  
  public FavoriteMatchesSubtask_Factory(Provider<MatchApi> apiProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FavoriteMatchesSubtask get() {    
    // There is no member injection step; the constructor alone sets up the subtask.
    return new FavoriteMatchesSubtask(apiProvider.get());
  }

  public static Factory<FavoriteMatchesSubtask> create(Provider<MatchApi> apiProvider) {    
    return new FavoriteMatchesSubtask_Factory(apiProvider);
  }
}
