/*
 * Dagger factory that creates FootballPlayerCareerBuilder instances. Each get call takes Resources
 * and LegendBuilder from their providers, runs the constructor and then hands the new object to
 * the members injector. The static create method wires the three dependencies into a new factory.
 */
package ru.pelrorex.ui.builders.player;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.ui.builders.LegendBuilder;

public final class FootballPlayerCareerBuilder_Factory implements Factory<FootballPlayerCareerBuilder> {
  private final MembersInjector<FootballPlayerCareerBuilder> membersInjector;
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  public FootballPlayerCareerBuilder_Factory(MembersInjector<FootballPlayerCareerBuilder> membersInjector, Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {  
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
  public FootballPlayerCareerBuilder get() {
    // Providers are asked on every get call, so each instance receives whatever its providers hand
    // out at that moment.
    FootballPlayerCareerBuilder instance = new FootballPlayerCareerBuilder(resProvider.get(), legendBuilderProvider.get());
    // Member injection runs after the constructor, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FootballPlayerCareerBuilder> create(MembersInjector<FootballPlayerCareerBuilder> membersInjector, Provider<Resources> resProvider, Provider<LegendBuilder> legendBuilderProvider) {
    return new FootballPlayerCareerBuilder_Factory(membersInjector, resProvider, legendBuilderProvider);
  }
}
