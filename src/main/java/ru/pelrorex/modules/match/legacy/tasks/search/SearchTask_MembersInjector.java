/*
 * Sets SearchTask's injectable fields on an instance that already exists. injectMembers pulls one
 * value from each provider and hands it to the static setters. SearchTask_Factory also calls these
 * setters directly after construction. The setters write package-visible fields, so this class has
 * to sit in SearchTask's package.
 */
package ru.pelrorex.modules.match.legacy.tasks.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.legacy.api.services.SearchApi;

public final class SearchTask_MembersInjector implements MembersInjector<SearchTask> {
  private final Provider<SearchApi> apiProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  public SearchTask_MembersInjector(
      Provider<SearchApi> apiProvider, Provider<FavoritesManager> favManagerProvider) {
    this.apiProvider = apiProvider;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public void injectMembers(SearchTask instance) {
    injectApi(instance, apiProvider.get());
    injectFavManager(instance, favManagerProvider.get());
  }

  public static void injectApi(SearchTask instance, SearchApi api) {
    instance.api = api;
  }

  public static void injectFavManager(SearchTask instance, FavoritesManager favManager) {
    instance.favManager = favManager;
  }
}
