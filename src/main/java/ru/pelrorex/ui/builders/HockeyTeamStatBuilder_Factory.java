/*
 * A Dagger Factory for HockeyTeamStatBuilder. Each get() constructs a new instance from the
 * current Resources and LegendBuilder providers, then passes it through the members injector
 * before returning it, so member injection always follows construction.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HockeyTeamStatBuilder_Factory
    implements Factory<HockeyTeamStatBuilder> {
  private final MembersInjector<HockeyTeamStatBuilder> membersInjector;

  private final Provider<Resources> resProvider;

  private final Provider<LegendBuilder> legendBuilderProvider;

  public HockeyTeamStatBuilder_Factory(
      MembersInjector<HockeyTeamStatBuilder> membersInjector,
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    // Asserts run only with JVM assertions enabled; without them, nulls are not caught here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resProvider != null;
    this.resProvider = resProvider;
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public HockeyTeamStatBuilder get() {
    HockeyTeamStatBuilder instance =
        new HockeyTeamStatBuilder(resProvider.get(), legendBuilderProvider.get());
    // Member injection must come after the constructor call; any injected members are unset until
    // this line runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HockeyTeamStatBuilder> create(
      MembersInjector<HockeyTeamStatBuilder> membersInjector,
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    return new HockeyTeamStatBuilder_Factory(
        membersInjector, resProvider, legendBuilderProvider);
  }
}
