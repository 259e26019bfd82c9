/*
 * Dagger Factory that builds a new SearchTagsTask with a SearchTagsApi from its provider on each
 * get(). The returned task still needs withParams before it runs.
 */
package ru.pelrorex.modules.match.legacy.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.SearchTagsApi;

public final class SearchTagsTask_Factory implements Factory<SearchTagsTask> {
  private final Provider<SearchTagsApi> apiProvider;

  public SearchTagsTask_Factory(Provider<SearchTagsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchTagsTask get() {
    return new SearchTagsTask(apiProvider.get());
  }

  public static SearchTagsTask_Factory create(Provider<SearchTagsApi> apiProvider) {
    return new SearchTagsTask_Factory(apiProvider);
  }
}
