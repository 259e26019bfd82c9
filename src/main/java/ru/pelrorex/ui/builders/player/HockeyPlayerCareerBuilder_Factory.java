/*
 * Dagger factory that creates HockeyPlayerCareerBuilder instances. Each get call takes Resources
 * and LegendBuilder from their providers, runs the constructor and then lets the members injector
 * fill injected members. The static create method wires the three dependencies into a new factory.
 */
package ru.pelrorex.ui.builders.player;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.ui.builders.LegendBuilder;

public final class HockeyPlayerCareerBuilder_Factory implements Factory<HockeyPlayerCareerBuilder> {
  private final MembersInjector<HockeyPlayerCareerBuilder> membersInjector;
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  public HockeyPlayerCareerBuilder_Factory(MembersInjector<HockeyPlayerCareerBuilder> membersInjector, Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resProvider != null;
    this.resProvider = resProvider;
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public HockeyPlayerCareerBuilder get() {
    HockeyPlayerCareerBuilder instance = new HockeyPlayerCareerBuilder(resProvider.get(), legendBuilderProvider.get());
    // Injection of members comes after the constructor returns, so the constructor cannot rely on
    // them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HockeyPlayerCareerBuilder> create(MembersInjector<HockeyPlayerCareerBuilder> membersInjector, Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {
    return new HockeyPlayerCareerBuilder_Factory(membersInjector, resProvider, legendBuilderProvider);
  }
}
