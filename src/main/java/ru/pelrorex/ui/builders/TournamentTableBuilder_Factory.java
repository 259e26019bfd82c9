/*
 * Supplies TournamentTableBuilder to the injector; each get call creates a new instance from the
 * current LegendBuilder and Resources provider values, passed in that constructor order.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TournamentTableBuilder_Factory implements Factory<TournamentTableBuilder> {
  private final Provider<LegendBuilder> legendBuilderProvider;
  private final Provider<Resources> resProvider;

  public TournamentTableBuilder_Factory(Provider<LegendBuilder> legendBuilderProvider, Provider<Resources> resProvider) {  
    // Both null checks run only when the JVM has assertions enabled; with them off, a null
    // provider fails at the first get call instead.
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public TournamentTableBuilder get() {  
    return new TournamentTableBuilder(legendBuilderProvider.get(), resProvider.get());
  }

  public static Factory<TournamentTableBuilder> create(Provider<LegendBuilder> legendBuilderProvider, Provider<Resources> resProvider) {    
    return new TournamentTableBuilder_Factory(legendBuilderProvider, resProvider);
  }
}
