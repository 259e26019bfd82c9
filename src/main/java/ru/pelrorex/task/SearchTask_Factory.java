/*
 * Dagger factory that constructs a search task from provided API and favorites manager, then runs
 * the members injector on it.
 */
package ru.pelrorex.task;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SearchApi;
import ru.pelrorex.domain.manager.FavoritesManager;

public final class SearchTask_Factory implements Factory<SearchTask> {
  private final MembersInjector<SearchTask> membersInjector;
  private final Provider<SearchApi> apiProvider;
  private final Provider<FavoritesManager> favManagerProvider;

  public SearchTask_Factory(
      MembersInjector<SearchTask> membersInjector,
      Provider<SearchApi> apiProvider,
      Provider<FavoritesManager> favManagerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public SearchTask get() {
    // Constructor injection happens first; the members injector then reassigns the same fields
    // from the providers.
    SearchTask instance = new SearchTask(apiProvider.get(), favManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<SearchTask> create(
      MembersInjector<SearchTask> membersInjector,
      Provider<SearchApi> apiProvider,
      Provider<FavoritesManager> favManagerProvider) {
    return new SearchTask_Factory(membersInjector, apiProvider, favManagerProvider);
  }
}
