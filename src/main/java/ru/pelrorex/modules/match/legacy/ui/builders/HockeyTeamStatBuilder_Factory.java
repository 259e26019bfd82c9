/*
 * Dagger factory that builds a HockeyTeamStatBuilder from a Resources and a LegendBuilder supplied
 * by its providers. create wraps the providers, and each get call constructs a fresh builder from
 * the values they return then.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HockeyTeamStatBuilder_Factory implements Factory<HockeyTeamStatBuilder> {
  private final Provider<Resources> resProvider;

  private final Provider<LegendBuilder> legendBuilderProvider;

  public HockeyTeamStatBuilder_Factory(Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    this.resProvider = resProvider;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public HockeyTeamStatBuilder get() {
    return new HockeyTeamStatBuilder(resProvider.get(), legendBuilderProvider.get());
  }

  public static HockeyTeamStatBuilder_Factory create(Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    return new HockeyTeamStatBuilder_Factory(resProvider, legendBuilderProvider);
  }
}
