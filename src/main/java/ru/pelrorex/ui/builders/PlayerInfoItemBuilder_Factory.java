/*
 * Dagger factory that builds a new PlayerInfoItemBuilder on each get from the Resources given by
 * its provider. Unlike the other factories here, it has no members injector step.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerInfoItemBuilder_Factory implements Factory<PlayerInfoItemBuilder> {
  private final Provider<Resources> resProvider;
  public PlayerInfoItemBuilder_Factory(
      Provider<Resources> resProvider) {  
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public PlayerInfoItemBuilder get() {  
    return new PlayerInfoItemBuilder(resProvider.get());
  }

  public static Factory<PlayerInfoItemBuilder> create(
      Provider<Resources> resProvider) {  
    return new PlayerInfoItemBuilder_Factory(resProvider);
  }
}
