/*
 * Dagger factory that creates a new TournamentStatsBuilder on each get() call. It pulls a
 * LegendBuilder and Resources from its providers at that moment, not when the factory is
 * constructed.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.tournament;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.ui.builders.LegendBuilder;

public final class TournamentStatsBuilder_Factory implements Factory<TournamentStatsBuilder> {
  private final Provider<LegendBuilder> legendBuilderProvider;

  private final Provider<Resources> resProvider;

  public TournamentStatsBuilder_Factory(Provider<LegendBuilder> legendBuilderProvider,
      Provider<Resources> resProvider) {
    this.legendBuilderProvider = legendBuilderProvider;
    this.resProvider = resProvider;
  }

  @Override
  public TournamentStatsBuilder get() {
    return new TournamentStatsBuilder(legendBuilderProvider.get(), resProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; no provider is queried until get() is
   * called.
   */
  public static Factory<TournamentStatsBuilder> create(Provider<LegendBuilder> legendBuilderProvider,
      Provider<Resources> resProvider) {
    return new TournamentStatsBuilder_Factory(legendBuilderProvider, resProvider);
  }
}
