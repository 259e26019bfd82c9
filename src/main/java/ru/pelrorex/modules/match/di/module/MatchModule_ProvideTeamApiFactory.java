/*
 * Supplies TeamApi objects. On each get() it fetches a Retrofit from its provider, passes it to
 * provideTeamApi and rejects a null result.
 */
package ru.pelrorex.modules.match.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.api.services.TeamApi;

public final class MatchModule_ProvideTeamApiFactory implements Factory<TeamApi> {
  private final MatchModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvideTeamApiFactory(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    // Applied only when assertions are enabled; a null module or provider otherwise fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TeamApi get() {
    // The Retrofit provider is called on every get(), so each call can yield a separate proxy.
    // Preconditions.checkNotNull throws NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(
        module.provideTeamApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamApi> create(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvideTeamApiFactory(module, retrofitProvider);
  }
}
