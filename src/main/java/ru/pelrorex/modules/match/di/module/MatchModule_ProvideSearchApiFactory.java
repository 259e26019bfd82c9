/*
 * Supplies SearchApi objects. On each get() it obtains a Retrofit from its provider, passes it to
 * provideSearchApi and rejects a null result.
 */
package ru.pelrorex.modules.match.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.api.services.SearchApi;

public final class MatchModule_ProvideSearchApiFactory implements Factory<SearchApi> {
  private final MatchModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvideSearchApiFactory(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    // These null checks take effect only when assertions are enabled; otherwise a null argument
    // fails inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    // Each call asks the provider again and builds a new proxy through the module.
    // Preconditions.checkNotNull throws NullPointerException if that proxy is null.
    return Preconditions.checkNotNull(
        module.provideSearchApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchApi> create(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvideSearchApiFactory(module, retrofitProvider);
  }
}
