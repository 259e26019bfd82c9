/*
 * Dagger factory that builds AuthManager from seven providers and records the Singleton scope
 * through ScopeMetadata. Five dependencies are resolved immediately in get. The cookie manager and
 * analytics providers are instead wrapped in Lazy handles, so AuthManager receives them unresolved
 * and triggers their creation on first use. The factory itself keeps no instance, so each get
 * makes a new AuthManager.
 */
package ru.pelrorex.modules.core.auth;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

import java.net.CookieManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.cache.ICleanUpManager;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.util.ToastManager;

@ScopeMetadata("javax.inject.Singleton")
public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<Context> ctxProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * This factory never resolves this provider directly; it only hands it on wrapped in a Lazy.
   */
  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<ICleanUpManager> cleanUpManagerProvider;

  /**
   * Handled like the cookie manager provider: passed on as a Lazy and not resolved in get.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public AuthManager_Factory(Provider<Context> ctxProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<ICleanUpManager> cleanUpManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.ctxProvider = ctxProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.cleanUpManagerProvider = cleanUpManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public AuthManager get() {
    // DoubleCheck.lazy wraps a provider so that the first Lazy.get call resolves it and later
    // calls return that same value. The argument order must match newInstance and the AuthManager
    // constructor.
    return newInstance(ctxProvider.get(), applicationScopeProvider.get(), DoubleCheck.lazy(cookieManagerProvider), cleanUpManagerProvider.get(), DoubleCheck.lazy(analyticsProvider), toastManagerProvider.get(), languageFeaturesProvider.get());
  }

  public static AuthManager_Factory create(Provider<Context> ctxProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<ICleanUpManager> cleanUpManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new AuthManager_Factory(ctxProvider, applicationScopeProvider, cookieManagerProvider, cleanUpManagerProvider, analyticsProvider, toastManagerProvider, languageFeaturesProvider);
  }

  /**
   * Callers passing values directly must wrap the cookie manager and analytics in Lazy themselves.
   */
  public static AuthManager newInstance(Context ctx, CoroutineScope applicationScope,
      Lazy<CookieManager> cookieManagerLazy, ICleanUpManager cleanUpManager,
      Lazy<Analytics> analyticsLazy, ToastManager toastManager,
      LanguageFeatures languageFeatures) {
    return new AuthManager(ctx, applicationScope, cookieManagerLazy, cleanUpManager, analyticsLazy, toastManager, languageFeatures);
  }
}
