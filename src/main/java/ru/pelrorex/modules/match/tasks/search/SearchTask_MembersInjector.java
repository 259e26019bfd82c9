/*
 * Assigns SearchTask's two @Inject fields from their providers, calling each provider once per
 * injection. The factory calls it right after construction, and it can also fill an instance that
 * was created elsewhere.
 */
package ru.pelrorex.modules.match.tasks.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.api.services.SearchApi;

public final class SearchTask_MembersInjector implements MembersInjector<SearchTask> {
  private final Provider<SearchApi> apiProvider;
  private final Provider<FavoritesManager> favManagerProvider;

  public SearchTask_MembersInjector(
      Provider<SearchApi> apiProvider, Provider<FavoritesManager> favManagerProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
  }

  public static MembersInjector<SearchTask> create(
      Provider<SearchApi> apiProvider, Provider<FavoritesManager> favManagerProvider) {
    return new SearchTask_MembersInjector(apiProvider, favManagerProvider);
  }

  @Override
  public void injectMembers(SearchTask instance) {
    // A null target fails here with a clear message, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether a fresh or a shared object is assigned depends on how each provider is scoped.
    instance.api = apiProvider.get();
    instance.favManager = favManagerProvider.get();
  }
}
