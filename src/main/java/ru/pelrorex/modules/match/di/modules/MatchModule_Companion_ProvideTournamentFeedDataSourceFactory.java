/*
 * Turns a TournamentFeedSource into a wildcard-typed DataSource for Dagger. get() takes the source
 * from its provider and passes it to MatchModule.Companion.provideTournamentFeedDataSource, then
 * returns the result, rejecting null with NullPointerException.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.match.sources.TournamentFeedSource;

public final class MatchModule_Companion_ProvideTournamentFeedDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<TournamentFeedSource> sourceProvider;

  public MatchModule_Companion_ProvideTournamentFeedDataSourceFactory(
      Provider<TournamentFeedSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    return provideTournamentFeedDataSource(sourceProvider.get());
  }

  public static MatchModule_Companion_ProvideTournamentFeedDataSourceFactory create(
      Provider<TournamentFeedSource> sourceProvider) {
    return new MatchModule_Companion_ProvideTournamentFeedDataSourceFactory(sourceProvider);
  }

  /**
   * This static form is for a caller that already holds the source. The Preconditions null check
   * still applies, so a null result throws here rather than later where the data source is used.
   */
  public static DataSource<?, ?> provideTournamentFeedDataSource(TournamentFeedSource source) {
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideTournamentFeedDataSource(source));
  }
}
