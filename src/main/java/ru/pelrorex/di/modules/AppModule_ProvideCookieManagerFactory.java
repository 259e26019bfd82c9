/*
 * Builds a java.net.CookieManager through AppModule.provideCookieManager. get() takes a
 * CookieStore from the provider and passes it with the module to the static provide method. That
 * method null-checks the manager the module returns.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;
import java.net.CookieStore;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideCookieManager; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  private final AppModule module;

  /**
   * This CookieStore binding matches the type that AppModule_ProvideCookieStoreFactory yields, so
   * the manager sits on top of that store binding.
   */
  private final Provider<CookieStore> storeProvider;

  public AppModule_ProvideCookieManagerFactory(
      AppModule module, Provider<CookieStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public CookieManager get() {
    return provideCookieManager(module, storeProvider.get());
  }

  public static AppModule_ProvideCookieManagerFactory create(
      AppModule module, Provider<CookieStore> storeProvider) {
    return new AppModule_ProvideCookieManagerFactory(module, storeProvider);
  }

  public static CookieManager provideCookieManager(AppModule instance, CookieStore store) {
    // A null manager from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieManager(store));
  }
}
