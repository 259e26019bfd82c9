/*
 * Supplies TournamentStatsBuilder instances for dependency injection, and each get call builds a
 * new builder from the current values of the LegendBuilder and Resources providers.
 */
package ru.pelrorex.modules.match.ui.builders.tournament;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.builders.LegendBuilder;

public final class TournamentStatsBuilder_Factory implements Factory<TournamentStatsBuilder> {
  private final Provider<LegendBuilder> legendBuilderProvider;
  private final Provider<Resources> resProvider;

  public TournamentStatsBuilder_Factory(
      Provider<LegendBuilder> legendBuilderProvider, Provider<Resources> resProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at get.
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public TournamentStatsBuilder get() {
    return new TournamentStatsBuilder(
        legendBuilderProvider.get(), resProvider.get());
  }

  /**
   * Static entry point that wraps the providers without calling them.
   */
  public static Factory<TournamentStatsBuilder> create(
      Provider<LegendBuilder> legendBuilderProvider, Provider<Resources> resProvider) {
    return new TournamentStatsBuilder_Factory(legendBuilderProvider, resProvider);
  }
}
