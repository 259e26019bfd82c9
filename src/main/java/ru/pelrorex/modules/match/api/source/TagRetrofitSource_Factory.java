/*
 * Supplies TagRetrofitSource instances to Dagger from a single TagApi provider; get resolves the
 * provider and passes the result to newInstance.
 */
package ru.pelrorex.modules.match.api.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.TagApi;

public final class TagRetrofitSource_Factory implements Factory<TagRetrofitSource> {
  private final Provider<TagApi> apiProvider;

  public TagRetrofitSource_Factory(Provider<TagApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TagRetrofitSource get() {
    // A new source is built on every call, even when the provider returns a shared TagApi.
    return newInstance(apiProvider.get());
  }

  public static TagRetrofitSource_Factory create(Provider<TagApi> apiProvider) {
    return new TagRetrofitSource_Factory(apiProvider);
  }

  public static TagRetrofitSource newInstance(TagApi api) {
    return new TagRetrofitSource(api);
  }
}
