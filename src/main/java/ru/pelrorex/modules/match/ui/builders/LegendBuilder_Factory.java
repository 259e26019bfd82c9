/*
 * Supplies LegendBuilder to the dagger graph. Every get() call asks the provider for Resources and
 * wraps it in a new LegendBuilder; create is a static shorthand for the constructor.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegendBuilder_Factory implements Factory<LegendBuilder> {
  private final Provider<Resources> resourcesProvider;

  /**
   * The null check is an assert, so it runs only when Java assertions are enabled.
   */
  public LegendBuilder_Factory(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LegendBuilder get() {
    return new LegendBuilder(resourcesProvider.get());
  }

  public static Factory<LegendBuilder> create(Provider<Resources> resourcesProvider) {
    return new LegendBuilder_Factory(resourcesProvider);
  }
}
