/*
 * Provides MatchApi. get takes a Retrofit from the stored provider and routes it through
 * provideMatchApi, which delegates to MatchModule.provideMatchApi and throws NullPointerException
 * on a null result.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.api.MatchApi;

public final class MatchModule_ProvideMatchApiFactory implements Factory<MatchApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvideMatchApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchApi get() {
    return provideMatchApi(retrofitProvider.get());
  }

  /**
   * Creating the factory only stores the provider; Retrofit is first requested when get runs.
   */
  public static MatchModule_ProvideMatchApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvideMatchApiFactory(retrofitProvider);
  }

  public static MatchApi provideMatchApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(MatchModule.provideMatchApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
