/*
 * Dagger factory for HockeyPlayerCareerBuilder. Its get() constructs a builder from newly provided
 * Resources and LegendBuilder and runs the members injector on it before returning. create()
 * builds the factory from a members injector and the two providers.
 */
package ru.pelrorex.modules.match.ui.builders.player;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.builders.LegendBuilder;

public final class HockeyPlayerCareerBuilder_Factory implements Factory<HockeyPlayerCareerBuilder> {
  private final MembersInjector<HockeyPlayerCareerBuilder> hockeyPlayerCareerBuilderMembersInjector;
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  public HockeyPlayerCareerBuilder_Factory(
      MembersInjector<HockeyPlayerCareerBuilder> hockeyPlayerCareerBuilderMembersInjector,
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    // These assertions guard against null arguments only when they are enabled in the JVM.
    assert hockeyPlayerCareerBuilderMembersInjector != null;
    this.hockeyPlayerCareerBuilderMembersInjector = hockeyPlayerCareerBuilderMembersInjector;
    assert resProvider != null;
    this.resProvider = resProvider;
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public HockeyPlayerCareerBuilder get() {
    // Each call returns a separate builder with its own pair of plugin instances.
    return MembersInjectors.injectMembers(
        hockeyPlayerCareerBuilderMembersInjector,
        new HockeyPlayerCareerBuilder(resProvider.get(), legendBuilderProvider.get()));
  }

  public static Factory<HockeyPlayerCareerBuilder> create(
      MembersInjector<HockeyPlayerCareerBuilder> hockeyPlayerCareerBuilderMembersInjector,
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    return new HockeyPlayerCareerBuilder_Factory(
        hockeyPlayerCareerBuilderMembersInjector, resProvider, legendBuilderProvider);
  }
}
