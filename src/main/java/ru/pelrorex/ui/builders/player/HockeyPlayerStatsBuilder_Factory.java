/*
 * Dagger factory that creates HockeyPlayerStatsBuilder instances. Each get call takes a Context,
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

public final class HockeyPlayerStatsBuilder_Factory implements Factory<HockeyPlayerStatsBuilder> {
  private final MembersInjector<HockeyPlayerStatsBuilder> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  public HockeyPlayerStatsBuilder_Factory(MembersInjector<HockeyPlayerStatsBuilder> membersInjector, Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {  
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
  public HockeyPlayerStatsBuilder get() {
    HockeyPlayerStatsBuilder instance = new HockeyPlayerStatsBuilder(contextProvider.get(), resProvider.get(), legendBuilderProvider.get());
    // Member injection runs only after the constructor has finished, so the constructor cannot use
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HockeyPlayerStatsBuilder> create(MembersInjector<HockeyPlayerStatsBuilder> membersInjector, Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {
    return new HockeyPlayerStatsBuilder_Factory(membersInjector, contextProvider, resProvider, legendBuilderProvider);
  }
}
