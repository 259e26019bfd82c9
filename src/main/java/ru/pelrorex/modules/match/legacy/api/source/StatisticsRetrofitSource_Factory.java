/*
 * Dagger factory that builds a StatisticsRetrofitSource from a provided TournamentsApi.
 */
package ru.pelrorex.modules.match.legacy.api.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.TournamentsApi;

public final class StatisticsRetrofitSource_Factory implements Factory<StatisticsRetrofitSource> {
  private final Provider<TournamentsApi> apiProvider;

  public StatisticsRetrofitSource_Factory(Provider<TournamentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public StatisticsRetrofitSource get() {
    // Resolves the API on each call and returns a new source, so no source is kept here.
    return newInstance(apiProvider.get());
  }

  public static StatisticsRetrofitSource_Factory create(Provider<TournamentsApi> apiProvider) {
    return new StatisticsRetrofitSource_Factory(apiProvider);
  }

  /**
   * Builds a source directly when a TournamentsApi is already at hand, without going through a
   * provider.
   */
  public static StatisticsRetrofitSource newInstance(TournamentsApi api) {
    return new StatisticsRetrofitSource(api);
  }
}
