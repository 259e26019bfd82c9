/*
 * A Dagger factory for FootballTeamStatBuilder. Each get call builds a new builder from the
 * Resources and LegendBuilder providers, then passes it to the members injector before returning
 * it. Member injection therefore always follows construction. The static create wraps the
 * constructor.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootballTeamStatBuilder_Factory implements Factory<FootballTeamStatBuilder> {
  private final MembersInjector<FootballTeamStatBuilder> membersInjector;
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  public FootballTeamStatBuilder_Factory(
      MembersInjector<FootballTeamStatBuilder> membersInjector, 
      Provider<Resources> resProvider, 
      Provider<LegendBuilder> legendBuilderProvider) {  
    // These asserts check all three dependencies only when assertions are enabled. Otherwise a
    // null is stored and throws later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resProvider != null;
    this.resProvider = resProvider;
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public FootballTeamStatBuilder get() {  
    FootballTeamStatBuilder instance = 
        new FootballTeamStatBuilder(resProvider.get(), legendBuilderProvider.get());
    // Injection runs on the fully constructed instance, after the constructor has already received
    // Resources and LegendBuilder.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FootballTeamStatBuilder> create(
      MembersInjector<FootballTeamStatBuilder> membersInjector, 
      Provider<Resources> resProvider, 
      Provider<LegendBuilder> legendBuilderProvider) {  
    return new FootballTeamStatBuilder_Factory(membersInjector, resProvider, legendBuilderProvider);
  }
}
