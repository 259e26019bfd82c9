/*
 * Field injector for the search task: it first applies the injector of its TaskBase supertype,
 * then sets the api and favorites manager fields from their providers.
 */
package ru.pelrorex.task;

import ru.pelrorex.modules.core.tasks.TaskBase;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import ru.pelrorex.api.SearchApi;
import ru.pelrorex.api.search.TagSearchResult;
import ru.pelrorex.domain.manager.FavoritesManager;

public final class SearchTask_MembersInjector implements MembersInjector<SearchTask> {
  private final MembersInjector<TaskBase<ArrayList<TagSearchResult>>> supertypeInjector;
  private final Provider<SearchApi> apiProvider;
  private final Provider<FavoritesManager> favManagerProvider;

  public SearchTask_MembersInjector(
      MembersInjector<TaskBase<ArrayList<TagSearchResult>>> supertypeInjector,
      Provider<SearchApi> apiProvider,
      Provider<FavoritesManager> favManagerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public void injectMembers(SearchTask instance) {
    // A null instance is rejected with an explicit exception before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so the subclass fields are set last and win.
    supertypeInjector.injectMembers(instance);
    // These assignments replace any values the constructor stored earlier.
    instance.api = apiProvider.get();
    instance.favManager = favManagerProvider.get();
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static MembersInjector<SearchTask> create(
      MembersInjector<TaskBase<ArrayList<TagSearchResult>>> supertypeInjector,
      Provider<SearchApi> apiProvider,
      Provider<FavoritesManager> favManagerProvider) {
    return new SearchTask_MembersInjector(supertypeInjector, apiProvider, favManagerProvider);
  }
}
