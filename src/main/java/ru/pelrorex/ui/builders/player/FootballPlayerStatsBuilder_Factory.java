/*
 * Dagger factory that creates FootballPlayerStatsBuilder instances. Each get call takes a Context,
 * Resources and a LegendBuilder from their providers, passes them to the constructor in that order
 * and then hands the object to the members injector. The static create method builds the factory
 * from the four dependencies.
 */
package ru.pelrorex.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.ui.builders.LegendBuilder;

public final class FootballPlayerStatsBuilder_Factory implements Factory<FootballPlayerStatsBuilder> {
  private final MembersInjector<FootballPlayerStatsBuilder> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  public FootballPlayerStatsBuilder_Factory(MembersInjector<FootballPlayerStatsBuilder> membersInjector, Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resProvider != null;
    this.resProvider = resProvider;
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public FootballPlayerStatsBuilder get() {
    // The Context, Resources and LegendBuilder are fetched from their providers again on each get
    // call.
    FootballPlayerStatsBuilder instance = new FootballPlayerStatsBuilder(contextProvider.get(), resProvider.get(), legendBuilderProvider.get());
    // Member injection follows construction, so members it sets are not available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FootballPlayerStatsBuilder> create(MembersInjector<FootballPlayerStatsBuilder> membersInjector, Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {
    return new FootballPlayerStatsBuilder_Factory(membersInjector, contextProvider, resProvider, legendBuilderProvider);
  }
}
