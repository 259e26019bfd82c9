/*
 * Builds a HockeyPlayerStatsBuilder in the usual Dagger factory style. Each get() reads a Context,
 * Resources and LegendBuilder from the three providers, passes them to the builder's constructor,
 * and then runs the members injector over the new instance. The static create() is only a
 * shorthand for the constructor. Because the providers are asked again on every get(), whether
 * instances are shared depends entirely on those providers.
 */
package ru.pelrorex.modules.match.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.builders.LegendBuilder;

public final class HockeyPlayerStatsBuilder_Factory implements Factory<HockeyPlayerStatsBuilder> {
  private final MembersInjector<HockeyPlayerStatsBuilder> hockeyPlayerStatsBuilderMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<LegendBuilder> legendBuilderProvider;

  public HockeyPlayerStatsBuilder_Factory(
      MembersInjector<HockeyPlayerStatsBuilder> hockeyPlayerStatsBuilderMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<Resources> resProvider, 
      Provider<LegendBuilder> legendBuilderProvider) {
    // These checks run only when JVM assertions are enabled. With assertions off, a null provider
    // is stored without complaint and fails later, inside get().
    assert hockeyPlayerStatsBuilderMembersInjector != null;
    this.hockeyPlayerStatsBuilderMembersInjector = hockeyPlayerStatsBuilderMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resProvider != null;
    this.resProvider = resProvider;
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public HockeyPlayerStatsBuilder get() {
    // Constructor injection happens first, and field or method injection follows on the finished
    // object. injectMembers returns that same instance, so the caller receives it fully injected.
    return MembersInjectors.injectMembers(
        hockeyPlayerStatsBuilderMembersInjector, new HockeyPlayerStatsBuilder(
            contextProvider.get(), resProvider.get(), legendBuilderProvider.get()));
  }

  public static Factory<HockeyPlayerStatsBuilder> create(
      MembersInjector<HockeyPlayerStatsBuilder> hockeyPlayerStatsBuilderMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<Resources> resProvider, 
      Provider<LegendBuilder> legendBuilderProvider) {
    return new HockeyPlayerStatsBuilder_Factory(hockeyPlayerStatsBuilderMembersInjector, contextProvider, resProvider, legendBuilderProvider);
  }
}
