/*
 * Supplies PlayerCareerNewBuilder objects through Dagger's Factory contract: create wraps a
 * Context provider, and get reads it on every call and passes the result to newInstance, which
 * calls the constructor directly.
 */
package ru.pelrorex.modules.match.ui.items.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerCareerNewBuilder_Factory implements Factory<PlayerCareerNewBuilder> {
  private final Provider<Context> contextProvider;

  public PlayerCareerNewBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerCareerNewBuilder get() {
    return newInstance(contextProvider.get());
  }

  public static PlayerCareerNewBuilder_Factory create(Provider<Context> contextProvider) {
    return new PlayerCareerNewBuilder_Factory(contextProvider);
  }

  public static PlayerCareerNewBuilder newInstance(Context context) {
    return new PlayerCareerNewBuilder(context);
  }
}
