/*
 * Dagger factory that builds a FootballTeamStatBuilder from a Resources and a LegendBuilder taken
 * from its providers. create wraps the two providers, and each get call constructs a new builder
 * with whatever values the providers return at that moment.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootballTeamStatBuilder_Factory implements Factory<FootballTeamStatBuilder> {
  private final Provider<Resources> resProvider;

  private final Provider<LegendBuilder> legendBuilderProvider;

  public FootballTeamStatBuilder_Factory(Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    this.resProvider = resProvider;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public FootballTeamStatBuilder get() {
    return new FootballTeamStatBuilder(resProvider.get(), legendBuilderProvider.get());
  }

  public static FootballTeamStatBuilder_Factory create(Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    return new FootballTeamStatBuilder_Factory(resProvider, legendBuilderProvider);
  }
}
