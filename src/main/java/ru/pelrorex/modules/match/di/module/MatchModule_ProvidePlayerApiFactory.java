/*
 * Supplies PlayerApi objects. On each get() it asks the Retrofit provider for an instance, hands
 * it to providePlayerApi and rejects a null result.
 */
package ru.pelrorex.modules.match.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.api.services.PlayerApi;

public final class MatchModule_ProvidePlayerApiFactory implements Factory<PlayerApi> {
  private final MatchModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvidePlayerApiFactory(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    // Both checks apply only when assertions are enabled. Without them a null argument is caught
    // only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlayerApi get() {
    // The provider is consulted on every call rather than once at construction, so a provider that
    // returns a different Retrofit changes later proxies. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePlayerApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerApi> create(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvidePlayerApiFactory(module, retrofitProvider);
  }
}
