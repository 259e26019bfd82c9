/*
 * Creates SearchTask instances for the injector, one fresh task per get() call. get passes both
 * dependencies to the constructor, then sets the same fields again through
 * SearchTask_MembersInjector. Each provider is therefore asked twice per task, and the fields end
 * up holding the objects from the second calls.
 */
package ru.pelrorex.modules.match.legacy.tasks.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.legacy.api.services.SearchApi;

public final class SearchTask_Factory implements Factory<SearchTask> {
  private final Provider<SearchApi> apiProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  public SearchTask_Factory(
      Provider<SearchApi> apiProvider, Provider<FavoritesManager> favManagerProvider) {
    this.apiProvider = apiProvider;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public SearchTask get() {
    SearchTask instance = new SearchTask(apiProvider.get(), favManagerProvider.get());
    SearchTask_MembersInjector.injectApi(instance, apiProvider.get());
    SearchTask_MembersInjector.injectFavManager(instance, favManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the two providers without resolving them.
   */
  public static SearchTask_Factory create(
      Provider<SearchApi> apiProvider, Provider<FavoritesManager> favManagerProvider) {
    return new SearchTask_Factory(apiProvider, favManagerProvider);
  }
}
