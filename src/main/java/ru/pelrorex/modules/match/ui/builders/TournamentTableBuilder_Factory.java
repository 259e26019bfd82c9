/*
 * Creates a new TournamentTableBuilder on every get through Dagger's Factory interface, taking a
 * legend builder and resources from their providers at that time, so instances share nothing
 * unless the providers return shared objects.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TournamentTableBuilder_Factory implements Factory<TournamentTableBuilder> {
  private final Provider<LegendBuilder> legendBuilderProvider;
  private final Provider<Resources> resProvider;

  public TournamentTableBuilder_Factory(
      Provider<LegendBuilder> legendBuilderProvider, Provider<Resources> resProvider) {
    // Both null checks run only when assertions are enabled.
    assert legendBuilderProvider != null;
    this.legendBuilderProvider = legendBuilderProvider;
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public TournamentTableBuilder get() {
    return new TournamentTableBuilder(
        legendBuilderProvider.get(), resProvider.get());
  }

  /**
   * Wraps the providers without calling them.
   */
  public static Factory<TournamentTableBuilder> create(
      Provider<LegendBuilder> legendBuilderProvider, Provider<Resources> resProvider) {
    return new TournamentTableBuilder_Factory(legendBuilderProvider, resProvider);
  }
}
