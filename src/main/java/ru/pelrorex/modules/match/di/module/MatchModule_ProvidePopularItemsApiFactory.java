/*
 * Supplies PopularItemsApi objects. On each get() it takes a Retrofit from its provider, passes it
 * to providePopularItemsApi and rejects a null result.
 */
package ru.pelrorex.modules.match.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.api.PopularItemsApi;

public final class MatchModule_ProvidePopularItemsApiFactory implements Factory<PopularItemsApi> {
  private final MatchModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvidePopularItemsApiFactory(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    // Evaluated only when assertions are enabled. Otherwise a null module or provider causes a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PopularItemsApi get() {
    // Nothing is stored between calls: every get() fetches a Retrofit and builds a new proxy. A
    // null module result throws NullPointerException with the text shown.
    return Preconditions.checkNotNull(
        module.providePopularItemsApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PopularItemsApi> create(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvidePopularItemsApiFactory(module, retrofitProvider);
  }
}
