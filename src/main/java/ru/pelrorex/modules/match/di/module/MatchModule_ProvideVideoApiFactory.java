/*
 * Supplies MatchVideoApi objects. On each get() it obtains a Retrofit from its provider, passes it
 * to provideVideoApi and rejects a null result.
 */
package ru.pelrorex.modules.match.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.api.services.MatchVideoApi;

public final class MatchModule_ProvideVideoApiFactory implements Factory<MatchVideoApi> {
  private final MatchModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvideVideoApiFactory(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    // Evaluated only when assertions are enabled; otherwise a null module or provider fails on the
    // first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchVideoApi get() {
    // The provider is consulted on every call, and the module builds a new proxy each time.
    // Preconditions.checkNotNull throws NullPointerException carrying this message if the proxy is
    // null.
    return Preconditions.checkNotNull(
        module.provideVideoApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchVideoApi> create(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvideVideoApiFactory(module, retrofitProvider);
  }
}
