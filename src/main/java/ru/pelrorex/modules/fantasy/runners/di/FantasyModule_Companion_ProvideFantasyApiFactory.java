/*
 * Exposes the module's provideFantasyApi as a factory fed by a Retrofit provider. get resolves
 * Retrofit on each call and passes it through.
 */
package ru.pelrorex.modules.fantasy.runners.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.fantasy.runners.data.api.FantasyApi;

public final class FantasyModule_Companion_ProvideFantasyApiFactory implements Factory<FantasyApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FantasyModule_Companion_ProvideFantasyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FantasyApi get() {
    return provideFantasyApi(retrofitProvider.get());
  }

  public static FantasyModule_Companion_ProvideFantasyApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FantasyModule_Companion_ProvideFantasyApiFactory(retrofitProvider);
  }

  public static FantasyApi provideFantasyApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null FantasyApi.
    return Preconditions.checkNotNullFromProvides(FantasyModule.Companion.provideFantasyApi(retrofit));
  }
}
