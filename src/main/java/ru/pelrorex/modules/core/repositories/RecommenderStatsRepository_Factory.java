/*
 * Dagger Factory for RecommenderStatsRepository that hands the repository a lazily resolved
 * RecommenderStatsApi rather than an instance fetched up front.
 */
package ru.pelrorex.modules.core.repositories;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.RecommenderStatsApi;

public final class RecommenderStatsRepository_Factory
    implements Factory<RecommenderStatsRepository> {
  private final Provider<RecommenderStatsApi> statsApiProvider;

  public RecommenderStatsRepository_Factory(
      Provider<RecommenderStatsApi> statsApiProvider) {
    this.statsApiProvider = statsApiProvider;
  }

  @Override
  public RecommenderStatsRepository get() {
    // DoubleCheck.lazy wraps the provider so the API is not fetched until the repository first
    // calls get() on it, and later calls return that same instance; each repository gets its own
    // Lazy.
    return newInstance(DoubleCheck.lazy(statsApiProvider));
  }

  public static RecommenderStatsRepository_Factory create(
      Provider<RecommenderStatsApi> statsApiProvider) {
    return new RecommenderStatsRepository_Factory(statsApiProvider);
  }

  public static RecommenderStatsRepository newInstance(
      Lazy<RecommenderStatsApi> statsApi) {
    return new RecommenderStatsRepository(statsApi);
  }
}
