/*
 * Dagger factory for MatchApi. Each get takes the current Retrofit from its provider and builds a
 * new MatchApi.
 */
package ru.pelrorex.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MatchApi_Factory implements Factory<MatchApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MatchApi_Factory(Provider<Retrofit> retrofitProvider) {  
    // Checked only when assertions are enabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchApi get() {  
    return new MatchApi(retrofitProvider.get());
  }

  public static Factory<MatchApi> create(Provider<Retrofit> retrofitProvider) {  
    return new MatchApi_Factory(retrofitProvider);
  }
}
