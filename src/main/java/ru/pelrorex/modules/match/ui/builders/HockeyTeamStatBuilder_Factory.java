/*
 * Provides HockeyTeamStatBuilder instances to the dagger graph. get() takes a Resources and a
 * LegendBuilder from their providers and constructs the builder. It then passes the builder
 * through MembersInjectors.injectMembers with the stored MembersInjector, returning a new object
 * on every call. The static create method just calls the constructor with the same three
 * arguments.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HockeyTeamStatBuilder_Factory implements Factory<HockeyTeamStatBuilder> {
  private final MembersInjector<HockeyTeamStatBuilder> hockeyTeamStatBuilderMembersInjector;
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  /**
   * Nulls are rejected only while Java assertions are enabled. With them off, a null provider is
   * kept and throws NullPointerException once get() calls it.
   */
  public HockeyTeamStatBuilder_Factory(
      MembersInjector<HockeyTeamStatBuilder> hockeyTeamStatBuilderMembersInjector,
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    assert hockeyTeamStatBuilderMembersInjector != null;
    this.hockeyTeamStatBuilderMembersInjector = hockeyTeamStatBuilderMembersInjector;
    assert resProvider != null;
    this.resProvider = resProvider;
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public HockeyTeamStatBuilder get() {
    return MembersInjectors.injectMembers(
        hockeyTeamStatBuilderMembersInjector,
        new HockeyTeamStatBuilder(resProvider.get(), legendBuilderProvider.get()));
  }

  public static Factory<HockeyTeamStatBuilder> create(
      MembersInjector<HockeyTeamStatBuilder> hockeyTeamStatBuilderMembersInjector,
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    return new HockeyTeamStatBuilder_Factory(hockeyTeamStatBuilderMembersInjector, resProvider, legendBuilderProvider);
  }
}
