/*
 * Creates an OkHttpClient through provideSingleHostClient on CoreApiModule.INSTANCE from four
 * inputs: an ApplicationConfig, a java.net.CookieManager, a UserAgentInterceptor and a
 * CrashlyticsInterceptor (the type CoreApiModule_ProvideCrashlyticsInterceptorFactory produces).
 * get() reads the four providers and passes the values straight through; how they are combined
 * into the client is left entirely to the module method.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.pelrorex.modules.core.api.interceptors.UserAgentInterceptor;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsInterceptor;

/**
 * Dagger factory for CoreApiModule.provideSingleHostClient (on CoreApiModule.INSTANCE); each get()
 * asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreApiModule_ProvideSingleHostClientFactory implements Factory<OkHttpClient> {
  private final Provider<ApplicationConfig> configProvider;

  /**
   * The CookieManager is the standard java.net type, so the cookie handling it brings is that
   * class's behaviour.
   */
  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  /**
   * Supplies the CrashlyticsInterceptor instance handed to the module method along with the other
   * three inputs.
   */
  private final Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider;

  public CoreApiModule_ProvideSingleHostClientFactory(
      Provider<ApplicationConfig> configProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider) {
    this.configProvider = configProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.crashlyticsInterceptorProvider = crashlyticsInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the providers run in the order config, cookie
    // manager, user-agent interceptor, Crashlytics interceptor; this matters only if a provider
    // has side effects.
    return provideSingleHostClient(
        configProvider.get(), cookieManagerProvider.get(), userAgentInterceptorProvider.get(), crashlyticsInterceptorProvider.get());
  }

  public static CoreApiModule_ProvideSingleHostClientFactory create(
      Provider<ApplicationConfig> configProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider) {
    return new CoreApiModule_ProvideSingleHostClientFactory(
        configProvider, cookieManagerProvider, userAgentInterceptorProvider, crashlyticsInterceptorProvider);
  }

  public static OkHttpClient provideSingleHostClient(
      ApplicationConfig config, CookieManager cookieManager,
      UserAgentInterceptor userAgentInterceptor, CrashlyticsInterceptor crashlyticsInterceptor) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of handing a null client to consumers.
    return Preconditions.checkNotNullFromProvides(
        CoreApiModule.INSTANCE.provideSingleHostClient(config, cookieManager, userAgentInterceptor, crashlyticsInterceptor));
  }
}
