/*
 * Provides FootballTeamStatBuilder instances to the dagger graph. get() takes a Resources and a
 * LegendBuilder from their providers and passes them to the constructor. It then hands the new
 * object to MembersInjectors.injectMembers, so members injection runs after construction. Each
 * call returns a new builder, and the static create method is a shorthand for the constructor.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FootballTeamStatBuilder_Factory implements Factory<FootballTeamStatBuilder> {
  private final MembersInjector<FootballTeamStatBuilder> footballTeamStatBuilderMembersInjector;
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  /**
   * The asserts reject null arguments only when Java assertions are enabled. Otherwise a null
   * provider is stored and throws NullPointerException once get() calls it.
   */
  public FootballTeamStatBuilder_Factory(
      MembersInjector<FootballTeamStatBuilder> footballTeamStatBuilderMembersInjector,
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    assert footballTeamStatBuilderMembersInjector != null;
    this.footballTeamStatBuilderMembersInjector = footballTeamStatBuilderMembersInjector;
    assert resProvider != null;
    this.resProvider = resProvider;
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public FootballTeamStatBuilder get() {
    return MembersInjectors.injectMembers(
        footballTeamStatBuilderMembersInjector,
        new FootballTeamStatBuilder(resProvider.get(), legendBuilderProvider.get()));
  }

  public static Factory<FootballTeamStatBuilder> create(
      MembersInjector<FootballTeamStatBuilder> footballTeamStatBuilderMembersInjector,
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    return new FootballTeamStatBuilder_Factory(footballTeamStatBuilderMembersInjector, resProvider, legendBuilderProvider);
  }
}
