/*
 * Creates HockeyMatchLineUpBuilder objects for the dagger graph through constructor injection
 * alone, with no members-injection step. Each get() call asks both providers afresh and returns a
 * new builder, so every builder starts with its own empty cache of section headers.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HockeyMatchLineUpBuilder_Factory implements Factory<HockeyMatchLineUpBuilder> {
  private final Provider<Resources> resProvider;
  private final Provider<LegendBuilder> legendBuilderProvider;

  /**
   * These asserts run only with Java assertions enabled; otherwise a null provider fails when
   * get() calls it.
   */
  public HockeyMatchLineUpBuilder_Factory(
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    assert resProvider != null;
    this.resProvider = resProvider;
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public HockeyMatchLineUpBuilder get() {
    return new HockeyMatchLineUpBuilder(resProvider.get(), legendBuilderProvider.get());
  }

  public static Factory<HockeyMatchLineUpBuilder> create(
      Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    return new HockeyMatchLineUpBuilder_Factory(resProvider, legendBuilderProvider);
  }
}
