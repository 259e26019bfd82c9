/*
 * Dagger factory for HockeyPlayerCareerBuilder: it stores providers for Resources and
 * LegendBuilder and, each time get runs, takes one value from each to construct a new builder.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.player;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.ui.builders.LegendBuilder;

public final class HockeyPlayerCareerBuilder_Factory implements Factory<HockeyPlayerCareerBuilder> {
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  public HockeyPlayerCareerBuilder_Factory(Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {
    this.resProvider = resProvider;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public HockeyPlayerCareerBuilder get() {
    // The providers are read on every call, so each builder receives whatever they return at that
    // moment.
    return new HockeyPlayerCareerBuilder(resProvider.get(), legendBuilderProvider.get());
  }

  public static Factory<HockeyPlayerCareerBuilder> create(Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {
    return new HockeyPlayerCareerBuilder_Factory(resProvider, legendBuilderProvider);
  }
}
