/*
 * Creates a new TournamentItemBuilder on every get through Dagger's Factory interface, taking the
 * context from its provider at that time.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TournamentItemBuilder_Factory implements Factory<TournamentItemBuilder> {
  private final Provider<Context> ctxProvider;

  public TournamentItemBuilder_Factory(Provider<Context> ctxProvider) {
    // Checked only when assertions are enabled.
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public TournamentItemBuilder get() {
    return new TournamentItemBuilder(
        ctxProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static Factory<TournamentItemBuilder> create(Provider<Context> ctxProvider) {
    return new TournamentItemBuilder_Factory(ctxProvider);
  }
}
