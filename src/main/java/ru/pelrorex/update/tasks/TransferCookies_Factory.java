/*
 * Creates a new TransferCookies on every get(), pulling AuthManager, CacheHelper and the java.net
 * CookieManager from their providers at that moment, in constructor parameter order. create is a
 * static shortcut to the constructor.
 */
package ru.pelrorex.update.tasks;

import dagger.internal.Factory;

import java.net.CookieManager;

import javax.inject.Provider;

import ru.pelrorex.auth.AuthManager;
import ru.pelrorex.util.CacheHelper;

public final class TransferCookies_Factory implements Factory<TransferCookies> {
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<CacheHelper> cacheHelperProvider;
  private final Provider<CookieManager> cookieManagerProvider;

  /**
   * Each provider is checked for null only when Java assertions are enabled; otherwise a null one
   * surfaces as a NullPointerException on the first get().
   */
  public TransferCookies_Factory(Provider<AuthManager> authManagerProvider, Provider<CacheHelper> cacheHelperProvider, Provider<CookieManager> cookieManagerProvider) {  
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert cacheHelperProvider != null;
    this.cacheHelperProvider = cacheHelperProvider;
    assert cookieManagerProvider != null;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override public TransferCookies get() {
    return new TransferCookies(authManagerProvider.get(), cacheHelperProvider.get(), cookieManagerProvider.get());
  }

  public static Factory<TransferCookies> create(Provider<AuthManager> authManagerProvider, Provider<CacheHelper> cacheHelperProvider, Provider<CookieManager> cookieManagerProvider) {  
    return new TransferCookies_Factory(authManagerProvider, cacheHelperProvider, cookieManagerProvider);
  }
}
