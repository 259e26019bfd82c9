/*
 * Builds the RutubeApi service for Dagger. get() takes a Retrofit instance from the stored
 * provider and passes it to MatchModule.Companion.provideRutubeApi, whose result must not be null.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.legacy.api.services.RutubeApi;

public final class MatchModule_Companion_ProvideRutubeApiFactory implements Factory<RutubeApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_Companion_ProvideRutubeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RutubeApi get() {
    // Nothing is cached in this factory, so each get() asks the provider for Retrofit again and
    // calls the module method again.
    return provideRutubeApi(retrofitProvider.get());
  }

  public static MatchModule_Companion_ProvideRutubeApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MatchModule_Companion_ProvideRutubeApiFactory(retrofitProvider);
  }

  public static RutubeApi provideRutubeApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideRutubeApi(retrofit));
  }
}
