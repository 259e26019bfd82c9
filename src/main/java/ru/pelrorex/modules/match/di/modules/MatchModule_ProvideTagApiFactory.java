/*
 * Provides TagApi. get takes a Retrofit from the stored provider and routes it through
 * provideTagApi, which delegates to MatchModule.provideTagApi and throws NullPointerException on a
 * null result.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.api.TagApi;

public final class MatchModule_ProvideTagApiFactory implements Factory<TagApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvideTagApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TagApi get() {
    return provideTagApi(retrofitProvider.get());
  }

  /**
   * Only wraps the provider; Retrofit is not requested until get is called.
   */
  public static MatchModule_ProvideTagApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvideTagApiFactory(retrofitProvider);
  }

  public static TagApi provideTagApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(MatchModule.provideTagApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
