/*
 * Dagger factory for TeamSeasonsSpinnersSource. The source needs an Android Context and a TeamApi.
 * Each get() resolves both from their providers and builds a new source through newInstance.
 */
package ru.pelrorex.modules.match.sources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.TeamApi;

public final class TeamSeasonsSpinnersSource_Factory implements Factory<TeamSeasonsSpinnersSource> {
  private final Provider<Context> ctxProvider;

  private final Provider<TeamApi> apiProvider;

  public TeamSeasonsSpinnersSource_Factory(Provider<Context> ctxProvider,
      Provider<TeamApi> apiProvider) {
    this.ctxProvider = ctxProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamSeasonsSpinnersSource get() {
    // Context comes before the api here because the constructor takes them in that order.
    return newInstance(ctxProvider.get(), apiProvider.get());
  }

  public static TeamSeasonsSpinnersSource_Factory create(Provider<Context> ctxProvider,
      Provider<TeamApi> apiProvider) {
    return new TeamSeasonsSpinnersSource_Factory(ctxProvider, apiProvider);
  }

  public static TeamSeasonsSpinnersSource newInstance(Context ctx, TeamApi api) {
    return new TeamSeasonsSpinnersSource(ctx, api);
  }
}
