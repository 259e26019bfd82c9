/*
 * Dagger factory for FootballPlayerCareerBuilder. Its get() constructs the builder from freshly
 * provided Resources and LegendBuilder. It then hands the builder to the members injector, so any
 * field or method injection on the class runs before the instance is returned. create() wraps the
 * three dependencies in a new factory.
 */
package ru.pelrorex.modules.match.ui.builders.player;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.builders.LegendBuilder;

public final class FootballPlayerCareerBuilder_Factory implements Factory<FootballPlayerCareerBuilder> {
  private final MembersInjector<FootballPlayerCareerBuilder> footballPlayerCareerBuilderMembersInjector;
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  public FootballPlayerCareerBuilder_Factory(
      MembersInjector<FootballPlayerCareerBuilder> footballPlayerCareerBuilderMembersInjector,
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    // These asserts check nothing unless the JVM runs with assertions enabled.
    assert footballPlayerCareerBuilderMembersInjector != null;
    this.footballPlayerCareerBuilderMembersInjector = footballPlayerCareerBuilderMembersInjector;
    assert resProvider != null;
    this.resProvider = resProvider;
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public FootballPlayerCareerBuilder get() {
    // Constructor injection happens first and member injection second, so injected members are not
    // yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        footballPlayerCareerBuilderMembersInjector,
        new FootballPlayerCareerBuilder(resProvider.get(), legendBuilderProvider.get()));
  }

  public static Factory<FootballPlayerCareerBuilder> create(
      MembersInjector<FootballPlayerCareerBuilder> footballPlayerCareerBuilderMembersInjector,
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    return new FootballPlayerCareerBuilder_Factory(
        footballPlayerCareerBuilderMembersInjector, resProvider, legendBuilderProvider);
  }
}
