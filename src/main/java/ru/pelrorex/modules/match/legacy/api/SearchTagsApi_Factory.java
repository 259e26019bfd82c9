/*
 * Builds SearchTagsApi for Dagger. Each get() call resolves a TagSearchApi from the stored
 * provider and hands it to SearchTagsApi's @Inject constructor.
 */
package ru.pelrorex.modules.match.legacy.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.TagSearchApi;

public final class SearchTagsApi_Factory implements Factory<SearchTagsApi> {
  private final Provider<TagSearchApi> tagSearchApiProvider;

  public SearchTagsApi_Factory(Provider<TagSearchApi> tagSearchApiProvider) {
    this.tagSearchApiProvider = tagSearchApiProvider;
  }

  @Override
  public SearchTagsApi get() {
    // A new SearchTagsApi is created on each call.
    return new SearchTagsApi(tagSearchApiProvider.get());
  }

  public static SearchTagsApi_Factory create(Provider<TagSearchApi> tagSearchApiProvider) {
    return new SearchTagsApi_Factory(tagSearchApiProvider);
  }
}
