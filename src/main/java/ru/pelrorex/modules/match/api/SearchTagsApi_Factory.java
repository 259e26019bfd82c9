/*
 * Dagger factory that builds a new SearchTagsApi on every get call, taking a TagSearchApi from the
 * injected provider each time.
 */
package ru.pelrorex.modules.match.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.TagSearchApi;

public final class SearchTagsApi_Factory implements Factory<SearchTagsApi> {
  private final Provider<TagSearchApi> tagSearchApiProvider;

  public SearchTagsApi_Factory(Provider<TagSearchApi> tagSearchApiProvider) {  
    // This check runs only when JVM assertions are enabled; otherwise a null provider is stored as
    // it is.
    assert tagSearchApiProvider != null;
    this.tagSearchApiProvider = tagSearchApiProvider;
  }

  @Override
  public SearchTagsApi get() {  
    return new SearchTagsApi(tagSearchApiProvider.get());
  }

  public static Factory<SearchTagsApi> create(Provider<TagSearchApi> tagSearchApiProvider) {
    return new SearchTagsApi_Factory(tagSearchApiProvider);
  }
}
