/*
 * A Dagger factory for FootballMatchLineUpBuilder. Each get call takes Resources and a
 * LegendBuilder from their providers and constructs a new builder, so the cached section items and
 * card icons belong to each instance separately. The static create wraps the constructor.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootballMatchLineUpBuilder_Factory implements Factory<FootballMatchLineUpBuilder> {
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  public FootballMatchLineUpBuilder_Factory(
      Provider<Resources> resProvider, 
      Provider<LegendBuilder> legendBuilderProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is kept and
    // throws when get is called.
    assert resProvider != null;
    this.resProvider = resProvider;
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public FootballMatchLineUpBuilder get() {  
    return new FootballMatchLineUpBuilder(resProvider.get(), legendBuilderProvider.get());
  }

  public static Factory<FootballMatchLineUpBuilder> create(
      Provider<Resources> resProvider, 
      Provider<LegendBuilder> legendBuilderProvider) {  
    return new FootballMatchLineUpBuilder_Factory(resProvider, legendBuilderProvider);
  }
}
