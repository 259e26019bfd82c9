/*
 * Supplies LegacyTournamentStatsBuilder instances to Dagger from two providers. Each get call asks
 * both providers again and returns a new builder, so nothing is cached here.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.tournament;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.ui.builders.LegendBuilder;

public final class LegacyTournamentStatsBuilder_Factory implements Factory<LegacyTournamentStatsBuilder> {
  private final Provider<LegendBuilder> legendBuilderProvider;

  private final Provider<Resources> resProvider;

  public LegacyTournamentStatsBuilder_Factory(Provider<LegendBuilder> legendBuilderProvider,
      Provider<Resources> resProvider) {
    this.legendBuilderProvider = legendBuilderProvider;
    this.resProvider = resProvider;
  }

  @Override
  public LegacyTournamentStatsBuilder get() {
    // The arguments follow the constructor order: the legend builder, then the resources.
    return new LegacyTournamentStatsBuilder(legendBuilderProvider.get(), resProvider.get());
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static LegacyTournamentStatsBuilder_Factory create(
      Provider<LegendBuilder> legendBuilderProvider, Provider<Resources> resProvider) {
    return new LegacyTournamentStatsBuilder_Factory(legendBuilderProvider, resProvider);
  }
}
