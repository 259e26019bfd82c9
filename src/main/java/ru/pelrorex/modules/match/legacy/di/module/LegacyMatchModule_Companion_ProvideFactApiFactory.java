/*
 * Dagger factory for FactApi: get pulls a Retrofit from the held provider and hands it to the
 * provide method on LegacyMatchModule's Companion object.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.legacy.api.services.FactApi;

public final class LegacyMatchModule_Companion_ProvideFactApiFactory implements Factory<FactApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LegacyMatchModule_Companion_ProvideFactApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FactApi get() {
    return provideFactApi(retrofitProvider.get());
  }

  public static LegacyMatchModule_Companion_ProvideFactApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LegacyMatchModule_Companion_ProvideFactApiFactory(retrofitProvider);
  }

  public static FactApi provideFactApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a missing API surfaces at
    // injection instead of at first use.
    return Preconditions.checkNotNullFromProvides(LegacyMatchModule.Companion.provideFactApi(retrofit));
  }
}
