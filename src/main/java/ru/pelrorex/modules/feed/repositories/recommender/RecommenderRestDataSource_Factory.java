/*
 * Dagger factory for RecommenderRestDataSource: get() passes a lazy handle to the API together
 * with the application config and a String value, both read at that moment, to newInstance. create
 * only stores the three providers.
 */
package ru.pelrorex.modules.feed.repositories.recommender;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.feed.api.RecommenderApi;

public final class RecommenderRestDataSource_Factory implements Factory<RecommenderRestDataSource> {
  private final Provider<RecommenderApi> statsApiProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<String> androidIdProvider;

  public RecommenderRestDataSource_Factory(Provider<RecommenderApi> statsApiProvider,
      Provider<ApplicationConfig> appConfigProvider, Provider<String> androidIdProvider) {
    this.statsApiProvider = statsApiProvider;
    this.appConfigProvider = appConfigProvider;
    this.androidIdProvider = androidIdProvider;
  }

  @Override
  public RecommenderRestDataSource get() {
    // Only the API is deferred and memoized by DoubleCheck.lazy; the config and the String come
    // from their providers on every get(), so each call builds a new data source.
    return newInstance(DoubleCheck.lazy(statsApiProvider), appConfigProvider.get(), androidIdProvider.get());
  }

  public static RecommenderRestDataSource_Factory create(Provider<RecommenderApi> statsApiProvider,
      Provider<ApplicationConfig> appConfigProvider, Provider<String> androidIdProvider) {
    return new RecommenderRestDataSource_Factory(statsApiProvider, appConfigProvider, androidIdProvider);
  }

  public static RecommenderRestDataSource newInstance(Lazy<RecommenderApi> statsApi,
      ApplicationConfig appConfig, String androidId) {
    return new RecommenderRestDataSource(statsApi, appConfig, androidId);
  }
}
