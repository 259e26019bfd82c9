/*
 * Provides PlayerApi. get takes a Retrofit from the stored provider and routes it through
 * providePlayerApi, which delegates to MatchModule.providePlayerApi and throws
 * NullPointerException on a null result.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.api.PlayerApi;

public final class MatchModule_ProvidePlayerApiFactory implements Factory<PlayerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvidePlayerApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlayerApi get() {
    return providePlayerApi(retrofitProvider.get());
  }

  public static MatchModule_ProvidePlayerApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvidePlayerApiFactory(retrofitProvider);
  }

  /**
   * Static entry point for callers that already hold a Retrofit and need the null-checked
   * PlayerApi.
   */
  public static PlayerApi providePlayerApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(MatchModule.providePlayerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
