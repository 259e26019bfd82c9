/*
 * Exposes a PersistentCookieStore under the general java.net.CookieStore type by way of
 * AppModule.provideCookieStore. get() resolves the PersistentCookieStore, and the static provide
 * method lets the module turn it into a CookieStore and checks it for null. The resulting
 * CookieStore is the input that AppModule_ProvideCookieManagerFactory asks for.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieStore;

import javax.inject.Provider;

import ru.pelrorex.api.internal.PersistentCookieStore;

/**
 * Dagger factory for AppModule.provideCookieStore; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideCookieStoreFactory implements Factory<CookieStore> {
  private final AppModule module;

  /**
   * Typed as the concrete PersistentCookieStore; the module method is what narrows it to the
   * CookieStore interface.
   */
  private final Provider<PersistentCookieStore> storeProvider;

  public AppModule_ProvideCookieStoreFactory(
      AppModule module, Provider<PersistentCookieStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public CookieStore get() {
    return provideCookieStore(module, storeProvider.get());
  }

  public static AppModule_ProvideCookieStoreFactory create(
      AppModule module, Provider<PersistentCookieStore> storeProvider) {
    return new AppModule_ProvideCookieStoreFactory(module, storeProvider);
  }

  public static CookieStore provideCookieStore(AppModule instance, PersistentCookieStore store) {
    // The module's result must not be null; otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieStore(store));
  }
}
