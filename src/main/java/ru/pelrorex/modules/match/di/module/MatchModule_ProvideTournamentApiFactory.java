/*
 * Supplies TournamentApi objects. On each get() it asks the Retrofit provider for an instance,
 * hands it to provideTournamentApi and rejects a null result.
 */
package ru.pelrorex.modules.match.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.api.services.TournamentApi;

public final class MatchModule_ProvideTournamentApiFactory implements Factory<TournamentApi> {
  private final MatchModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvideTournamentApiFactory(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    // These checks apply only when assertions are enabled. Without them a null argument becomes a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TournamentApi get() {
    // Nothing is cached: every call fetches a Retrofit and builds a new proxy through the module.
    // A null return throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideTournamentApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TournamentApi> create(
      MatchModule module, Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvideTournamentApiFactory(module, retrofitProvider);
  }
}
