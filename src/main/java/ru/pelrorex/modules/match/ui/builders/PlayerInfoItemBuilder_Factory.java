/*
 * Creates a new PlayerInfoItemBuilder on every get through Dagger's Factory interface, taking
 * Resources from its provider at that moment rather than at construction.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerInfoItemBuilder_Factory implements Factory<PlayerInfoItemBuilder> {
  private final Provider<Resources> resProvider;

  public PlayerInfoItemBuilder_Factory(Provider<Resources> resProvider) {
    // Only checked when assertions are enabled; otherwise a null provider fails later, in get.
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public PlayerInfoItemBuilder get() {
    return new PlayerInfoItemBuilder(
        resProvider.get());
  }

  public static Factory<PlayerInfoItemBuilder> create(Provider<Resources> resProvider) {
    return new PlayerInfoItemBuilder_Factory(resProvider);
  }
}
