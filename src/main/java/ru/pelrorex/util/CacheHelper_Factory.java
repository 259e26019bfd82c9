/*
 * Dagger factory that builds a new CacheHelper with the provided Context on each get(). The assert
 * rejects a null provider only when assertions are enabled.
 */
package ru.pelrorex.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheHelper_Factory implements Factory<CacheHelper> {
  private final Provider<Context> contextProvider;

  public CacheHelper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheHelper get() {
    return new CacheHelper(contextProvider.get());
  }

  public static Factory<CacheHelper> create(Provider<Context> contextProvider) {
    return new CacheHelper_Factory(contextProvider);
  }
}
