/*
 * Dagger factory for SearchTagsApi. Each get builds a new instance, which creates its Service from
 * the Retrofit the provider returns at that moment.
 */
package ru.pelrorex.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchTagsApi_Factory implements Factory<SearchTagsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchTagsApi_Factory(Provider<Retrofit> retrofitProvider) {  
    // Enforced only when assertions are enabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchTagsApi get() {  
    return new SearchTagsApi(retrofitProvider.get());
  }

  public static Factory<SearchTagsApi> create(Provider<Retrofit> retrofitProvider) {  
    return new SearchTagsApi_Factory(retrofitProvider);
  }
}
