/*
 * Supplies the main OkHttpClient by collecting eleven inputs and handing them to
 * CoreApiModule.INSTANCE.provideClient. The inputs are a cookie manager, preferences, a locale
 * holder, the application config, an HTTP cache and six interceptors. The constructor only stores
 * one Provider per input, and nothing is resolved until get() runs. get() asks each provider once
 * and passes the values through the static provideClient. That static method also serves callers
 * that already hold the instances, and it turns a null from the module into an exception instead
 * of letting it be injected.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import ru.pelrorex.modules.core.api.interceptors.HostChangeInterceptor;
import ru.pelrorex.modules.core.api.interceptors.HttpHeaderInterceptor;
import ru.pelrorex.modules.core.api.interceptors.OfflineCacheInterceptor;
import ru.pelrorex.modules.core.api.interceptors.UserAgentInterceptor;
import ru.pelrorex.modules.core.api.interceptors.XAppNameInterceptor;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsInterceptor;

public final class CoreApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  /**
   * There is one Provider per parameter of the module method. They are held but not called, so
   * building this factory creates none of the dependencies.
   */
  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<XAppNameInterceptor> xAppNameInterceptorProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<ApplicationConfig> configProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider;

  private final Provider<HostChangeInterceptor> hostChangeInterceptorProvider;

  private final Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider;

  private final Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider;

  public CoreApiModule_ProvideClientFactory(
      Provider<CookieManager> cookieManagerProvider, Provider<AppPreferences> prefsProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<XAppNameInterceptor> xAppNameInterceptorProvider,
      Provider<ILocaleHolder> localeHolderProvider, Provider<ApplicationConfig> configProvider,
      Provider<Cache> cacheProvider,
      Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider,
      Provider<HostChangeInterceptor> hostChangeInterceptorProvider,
      Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider,
      Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
    this.prefsProvider = prefsProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.xAppNameInterceptorProvider = xAppNameInterceptorProvider;
    this.localeHolderProvider = localeHolderProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.offlineCacheInterceptorProvider = offlineCacheInterceptorProvider;
    this.hostChangeInterceptorProvider = hostChangeInterceptorProvider;
    this.crashlyticsInterceptorProvider = crashlyticsInterceptorProvider;
    this.httpHeaderInterceptorProvider = httpHeaderInterceptorProvider;
  }

  /**
   * Builds a new client on each call. This class keeps no result, so two calls reach the module
   * twice and fetch every provider again. Java evaluates arguments left to right, so the providers
   * are asked in the listed order, from the cookie manager first to the HTTP header interceptor
   * last.
   */
  @Override
  public OkHttpClient get() {
    return provideClient(
        cookieManagerProvider.get(), 
        prefsProvider.get(), 
        userAgentInterceptorProvider.get(), 
        xAppNameInterceptorProvider.get(), 
        localeHolderProvider.get(), 
        configProvider.get(), 
        cacheProvider.get(), 
        offlineCacheInterceptorProvider.get(), 
        hostChangeInterceptorProvider.get(), 
        crashlyticsInterceptorProvider.get(), 
        httpHeaderInterceptorProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eleven providers in the same order.
   */
  public static CoreApiModule_ProvideClientFactory create(
      Provider<CookieManager> cookieManagerProvider, Provider<AppPreferences> prefsProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<XAppNameInterceptor> xAppNameInterceptorProvider,
      Provider<ILocaleHolder> localeHolderProvider, Provider<ApplicationConfig> configProvider,
      Provider<Cache> cacheProvider,
      Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider,
      Provider<HostChangeInterceptor> hostChangeInterceptorProvider,
      Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider,
      Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider) {
    return new CoreApiModule_ProvideClientFactory(cookieManagerProvider, prefsProvider, userAgentInterceptorProvider, xAppNameInterceptorProvider, localeHolderProvider, configProvider, cacheProvider, offlineCacheInterceptorProvider, hostChangeInterceptorProvider, crashlyticsInterceptorProvider, httpHeaderInterceptorProvider);
  }

  /**
   * Lets a caller build the client from ready instances without any providers.
   * Preconditions.checkNotNullFromProvides checks only the module's return value and throws a
   * NullPointerException when provideClient returns null. The eleven arguments are passed through
   * unchecked.
   */
  public static OkHttpClient provideClient(CookieManager cookieManager, AppPreferences prefs,
      UserAgentInterceptor userAgentInterceptor, XAppNameInterceptor xAppNameInterceptor,
      ILocaleHolder localeHolder, ApplicationConfig config, Cache cache,
      OfflineCacheInterceptor offlineCacheInterceptor, HostChangeInterceptor hostChangeInterceptor,
      CrashlyticsInterceptor crashlyticsInterceptor,
      HttpHeaderInterceptor httpHeaderInterceptor) {
    return Preconditions.checkNotNullFromProvides(CoreApiModule.INSTANCE.provideClient(cookieManager, prefs, userAgentInterceptor, xAppNameInterceptor, localeHolder, config, cache, offlineCacheInterceptor, hostChangeInterceptor, crashlyticsInterceptor, httpHeaderInterceptor));
  }
}
