/*
 * Creates UpdaterImpl objects for Dagger from a Context provider. Each get() resolves the Context
 * and builds a new UpdaterImpl, while newInstance does the same from a Context already at hand.
 */
package ru.pelrorex.modules.update.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdaterImpl_Factory implements Factory<UpdaterImpl> {
  private final Provider<Context> contextProvider;

  public UpdaterImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdaterImpl get() {
    return newInstance(contextProvider.get());
  }

  public static UpdaterImpl_Factory create(Provider<Context> contextProvider) {
    return new UpdaterImpl_Factory(contextProvider);
  }

  public static UpdaterImpl newInstance(Context context) {
    return new UpdaterImpl(context);
  }
}
