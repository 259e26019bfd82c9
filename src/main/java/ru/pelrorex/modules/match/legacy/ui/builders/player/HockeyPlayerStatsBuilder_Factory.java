/*
 * Dagger factory for HockeyPlayerStatsBuilder: it keeps Context, Resources and LegendBuilder
 * providers and constructs a new builder from their current values on each get.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.ui.builders.LegendBuilder;

public final class HockeyPlayerStatsBuilder_Factory implements Factory<HockeyPlayerStatsBuilder> {
  private final Provider<Context> contextProvider;
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  public HockeyPlayerStatsBuilder_Factory(Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public HockeyPlayerStatsBuilder get() {
    // The argument order must match the constructor: context, then resources, then legend builder.
    return new HockeyPlayerStatsBuilder(contextProvider.get(), resProvider.get(), legendBuilderProvider.get());
  }

  /**
   * Static creation point that wraps the providers without calling them; nothing is resolved until
   * get.
   */
  public static Factory<HockeyPlayerStatsBuilder> create(Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {
    return new HockeyPlayerStatsBuilder_Factory(contextProvider, resProvider, legendBuilderProvider);
  }
}
