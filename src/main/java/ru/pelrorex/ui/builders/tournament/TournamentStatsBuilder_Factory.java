/*
 * Dagger Factory that builds a new TournamentStatsBuilder on each get call, resolving the
 * LegendBuilder and Resources providers at that moment rather than at construction.
 */
package ru.pelrorex.ui.builders.tournament;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.ui.builders.LegendBuilder;

public final class TournamentStatsBuilder_Factory implements Factory<TournamentStatsBuilder> {
  private final Provider<LegendBuilder> legendBuilderProvider;
  private final Provider<Resources> resProvider;

  public TournamentStatsBuilder_Factory(
      Provider<LegendBuilder> legendBuilderProvider,
      Provider<Resources> resProvider) {
    // These null checks run only when Java assertions are enabled.
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public TournamentStatsBuilder get() {
    return new TournamentStatsBuilder(
        legendBuilderProvider.get(),
        resProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<TournamentStatsBuilder> create(
      Provider<LegendBuilder> legendBuilderProvider,
      Provider<Resources> resProvider) {
    return new TournamentStatsBuilder_Factory(legendBuilderProvider, resProvider);
  }
}
