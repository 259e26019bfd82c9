/*
 * Dagger factory for SearchTagsTask: each get() builds a new task around a freshly provided
 * SearchTagsApi, then lets the members injector fill its injected fields and methods before
 * returning it.
 */
package ru.pelrorex.modules.match.tasks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.SearchTagsApi;

public final class SearchTagsTask_Factory implements Factory<SearchTagsTask> {
  private final MembersInjector<SearchTagsTask> searchTagsTaskMembersInjector;

  private final Provider<SearchTagsApi> apiProvider;

  public SearchTagsTask_Factory(
      MembersInjector<SearchTagsTask> searchTagsTaskMembersInjector,
      Provider<SearchTagsApi> apiProvider) {
    // The null checks are Java asserts, so they run only when assertions are enabled at runtime.
    assert searchTagsTaskMembersInjector != null;
    this.searchTagsTaskMembersInjector = searchTagsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchTagsTask get() {
    return MembersInjectors.injectMembers(
        searchTagsTaskMembersInjector, new SearchTagsTask(apiProvider.get()));
  }

  public static Factory<SearchTagsTask> create(
      MembersInjector<SearchTagsTask> searchTagsTaskMembersInjector,
      Provider<SearchTagsApi> apiProvider) {
    return new SearchTagsTask_Factory(searchTagsTaskMembersInjector, apiProvider);
  }
}
