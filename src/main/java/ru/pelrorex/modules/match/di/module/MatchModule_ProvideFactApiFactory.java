/*
 * Supplies FactApi objects. It keeps the module and a Retrofit provider; on each get() it fetches
 * a Retrofit, passes it to provideFactApi and rejects a null result.
 */
package ru.pelrorex.modules.match.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.api.services.FactApi;

public final class MatchModule_ProvideFactApiFactory implements Factory<FactApi> {
  private final MatchModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvideFactApiFactory(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FactApi get() {
    // The Retrofit provider is called on every get(). Preconditions.checkNotNull throws
    // NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideFactApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FactApi> create(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvideFactApiFactory(module, retrofitProvider);
  }
}
