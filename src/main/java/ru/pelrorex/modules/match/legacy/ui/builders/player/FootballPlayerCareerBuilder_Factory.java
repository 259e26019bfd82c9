/*
 * Dagger factory that builds FootballPlayerCareerBuilder: it keeps the two providers and, on each
 * get, pulls a Resources and a LegendBuilder from them and passes them to the constructor in that
 * order.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.player;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.ui.builders.LegendBuilder;

public final class FootballPlayerCareerBuilder_Factory implements Factory<FootballPlayerCareerBuilder> {
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  public FootballPlayerCareerBuilder_Factory(Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {
    this.resProvider = resProvider;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public FootballPlayerCareerBuilder get() {
    // Each call creates a new builder; no instance is kept here.
    return new FootballPlayerCareerBuilder(resProvider.get(), legendBuilderProvider.get());
  }

  public static Factory<FootballPlayerCareerBuilder> create(Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {
    return new FootballPlayerCareerBuilder_Factory(resProvider, legendBuilderProvider);
  }
}
