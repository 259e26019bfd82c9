/*
 * Dagger factory for FootballPlayerStatsBuilder. It keeps a members injector and providers for
 * Context, Resources and LegendBuilder. Its get() builds a new instance from fresh provider values
 * and passes it through the members injector before returning it. create() is a static shortcut to
 * the constructor with the same four arguments.
 */
package ru.pelrorex.modules.match.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.builders.LegendBuilder;

public final class FootballPlayerStatsBuilder_Factory implements Factory<FootballPlayerStatsBuilder> {
  private final MembersInjector<FootballPlayerStatsBuilder> footballPlayerStatsBuilderMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  public FootballPlayerStatsBuilder_Factory(
      MembersInjector<FootballPlayerStatsBuilder> footballPlayerStatsBuilderMembersInjector,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    // Null checks run only when assertions are enabled; with them off, a null provider is kept and
    // get() throws a NullPointerException when it calls it.
    assert footballPlayerStatsBuilderMembersInjector != null;
    this.footballPlayerStatsBuilderMembersInjector = footballPlayerStatsBuilderMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resProvider != null;
    this.resProvider = resProvider;
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public FootballPlayerStatsBuilder get() {
    // The object is fully constructed before member injection, so injected members are absent
    // during construction.
    return MembersInjectors.injectMembers(
        footballPlayerStatsBuilderMembersInjector,
        new FootballPlayerStatsBuilder(
            contextProvider.get(), resProvider.get(), legendBuilderProvider.get()));
  }

  public static Factory<FootballPlayerStatsBuilder> create(
      MembersInjector<FootballPlayerStatsBuilder> footballPlayerStatsBuilderMembersInjector,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    return new FootballPlayerStatsBuilder_Factory(
        footballPlayerStatsBuilderMembersInjector,
        contextProvider,
        resProvider,
        legendBuilderProvider);
  }
}
