/*
 * Dagger factory for FootballPlayerStatsBuilder that holds three providers. On every get it draws
 * a Context, a Resources and a LegendBuilder from them, in constructor order, to make a fresh
 * builder.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.ui.builders.LegendBuilder;

public final class FootballPlayerStatsBuilder_Factory implements Factory<FootballPlayerStatsBuilder> {
  private final Provider<Context> contextProvider;
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  public FootballPlayerStatsBuilder_Factory(Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public FootballPlayerStatsBuilder get() {
    return new FootballPlayerStatsBuilder(contextProvider.get(), resProvider.get(), legendBuilderProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It only wraps the given providers and
   * resolves none of them until get is called.
   */
  public static Factory<FootballPlayerStatsBuilder> create(Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {
    return new FootballPlayerStatsBuilder_Factory(contextProvider, resProvider, legendBuilderProvider);
  }
}
