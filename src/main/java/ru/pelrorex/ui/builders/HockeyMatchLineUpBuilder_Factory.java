/*
 * A Dagger Factory that builds a new HockeyMatchLineUpBuilder on each get(), pulling Resources and
 * LegendBuilder from their providers at that moment.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HockeyMatchLineUpBuilder_Factory implements Factory<HockeyMatchLineUpBuilder> {
  private final Provider<Resources> resProvider;

  private final Provider<LegendBuilder> legendBuilderProvider;

  public HockeyMatchLineUpBuilder_Factory(Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    // These asserts run only when JVM assertions are enabled. Without them, a null provider is not
    // caught here and fails only when get() dereferences it.
    assert resProvider != null;
    this.resProvider = resProvider;
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
  }

  @Override
  public HockeyMatchLineUpBuilder get() {
    return new HockeyMatchLineUpBuilder(resProvider.get(), legendBuilderProvider.get());
  }

  /**
   * Static entry point taking the same arguments as the constructor.
   */
  public static Factory<HockeyMatchLineUpBuilder> create(Provider<Resources> resProvider,
      Provider<LegendBuilder> legendBuilderProvider) {
    return new HockeyMatchLineUpBuilder_Factory(resProvider, legendBuilderProvider);
  }
}
