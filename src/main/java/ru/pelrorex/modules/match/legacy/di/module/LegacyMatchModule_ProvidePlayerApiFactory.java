/*
 * Dagger factory for PlayerApi: each get pulls a Retrofit from the held provider and passes it to
 * providePlayerApi on the LegacyMatchModule singleton.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.legacy.api.services.PlayerApi;

public final class LegacyMatchModule_ProvidePlayerApiFactory implements Factory<PlayerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LegacyMatchModule_ProvidePlayerApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlayerApi get() {
    return providePlayerApi(retrofitProvider.get());
  }

  public static LegacyMatchModule_ProvidePlayerApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LegacyMatchModule_ProvidePlayerApiFactory(retrofitProvider);
  }

  public static PlayerApi providePlayerApi(Retrofit retrofit) {
    // The module's result is checked for null and throws at injection time. Unlike the FactApi
    // factory, this call goes through INSTANCE, not Companion.
    return Preconditions.checkNotNullFromProvides(LegacyMatchModule.INSTANCE.providePlayerApi(retrofit));
  }
}
