/*
 * Dagger factory that builds a new PlayerInfoItemBuilder on every get, passing the Resources its
 * provider returns at that moment.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerInfoItemBuilder_Factory implements Factory<PlayerInfoItemBuilder> {
  private final Provider<Resources> resProvider;

  public PlayerInfoItemBuilder_Factory(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public PlayerInfoItemBuilder get() {
    return new PlayerInfoItemBuilder(resProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get is called.
   */
  public static Factory<PlayerInfoItemBuilder> create(Provider<Resources> resProvider) {
    return new PlayerInfoItemBuilder_Factory(resProvider);
  }
}
