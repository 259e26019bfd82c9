/*
 * Supplies TournamentRetrofitSource instances to Dagger from one TournamentApi provider. create
 * wraps the provider, get resolves it, and newInstance performs the constructor call, so for each
 * injection the steps run in that order.
 */
package ru.pelrorex.modules.match.api.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.TournamentApi;

public final class TournamentRetrofitSource_Factory implements Factory<TournamentRetrofitSource> {
  private final Provider<TournamentApi> apiProvider;

  public TournamentRetrofitSource_Factory(Provider<TournamentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TournamentRetrofitSource get() {
    return newInstance(apiProvider.get());
  }

  public static TournamentRetrofitSource_Factory create(Provider<TournamentApi> apiProvider) {
    return new TournamentRetrofitSource_Factory(apiProvider);
  }

  public static TournamentRetrofitSource newInstance(TournamentApi api) {
    return new TournamentRetrofitSource(api);
  }
}
