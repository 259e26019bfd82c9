/*
 * Dagger factory that builds a new PermissionsHelper on every get, using the Context the provider
 * supplies at that moment. create is the static way to obtain one.
 */
package ru.pelrorex.modules.core.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsHelper_Factory implements Factory<PermissionsHelper> {
  private final Provider<Context> ctxProvider;

  public PermissionsHelper_Factory(Provider<Context> ctxProvider) {
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public PermissionsHelper get() {
    return new PermissionsHelper(ctxProvider.get());
  }

  public static Factory<PermissionsHelper> create(Provider<Context> ctxProvider) {
    return new PermissionsHelper_Factory(ctxProvider);
  }
}
