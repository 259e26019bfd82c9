/*
 * Supplies TournamentItemBuilder to the injector; each get call creates a new instance from the
 * Resources provider's current value, with no members injection step.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TournamentItemBuilder_Factory implements Factory<TournamentItemBuilder> {
  private final Provider<Resources> resProvider;

  public TournamentItemBuilder_Factory(Provider<Resources> resProvider) {  
    // Checked only when assertions are enabled.
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public TournamentItemBuilder get() {  
    return new TournamentItemBuilder(resProvider.get());
  }

  public static Factory<TournamentItemBuilder> create(Provider<Resources> resProvider) {    
    return new TournamentItemBuilder_Factory(resProvider);
  }
}
