/*
 * Supplies the OkHttpClient for the recommender service via
 * CoreApiModule.INSTANCE.provideRecommenderClient. It takes the application config, a cookie
 * manager and four interceptors. One of these is the Crashlytics interceptor, which the main
 * client also receives. Unlike the Apollo and post-editor factories, the config comes before the
 * cookie manager here. get() resolves the six stored providers and delegates to the static method,
 * which rejects a null client.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.pelrorex.modules.core.api.interceptors.HostChangeInterceptor;
import ru.pelrorex.modules.core.api.interceptors.HttpHeaderInterceptor;
import ru.pelrorex.modules.core.api.interceptors.XAppNameInterceptor;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsInterceptor;

public final class CoreApiModule_ProvideRecommenderClientFactory implements Factory<OkHttpClient> {
  /**
   * The config is the first parameter, so get() resolves this provider before any other.
   */
  private final Provider<ApplicationConfig> configProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<HostChangeInterceptor> hostChangeInterceptorProvider;

  private final Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider;

  private final Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider;

  private final Provider<XAppNameInterceptor> xAppNameInterceptorProvider;

  public CoreApiModule_ProvideRecommenderClientFactory(
      Provider<ApplicationConfig> configProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<HostChangeInterceptor> hostChangeInterceptorProvider,
      Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider,
      Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider,
      Provider<XAppNameInterceptor> xAppNameInterceptorProvider) {
    this.configProvider = configProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.hostChangeInterceptorProvider = hostChangeInterceptorProvider;
    this.httpHeaderInterceptorProvider = httpHeaderInterceptorProvider;
    this.crashlyticsInterceptorProvider = crashlyticsInterceptorProvider;
    this.xAppNameInterceptorProvider = xAppNameInterceptorProvider;
  }

  /**
   * Each call fetches all six providers left to right and builds a new client; no instance is kept
   * between calls.
   */
  @Override
  public OkHttpClient get() {
    return provideRecommenderClient(configProvider.get(), cookieManagerProvider.get(), hostChangeInterceptorProvider.get(), httpHeaderInterceptorProvider.get(), crashlyticsInterceptorProvider.get(), xAppNameInterceptorProvider.get());
  }

  /**
   * Static alternative to the constructor. The argument order is config, cookie manager, host
   * change, HTTP header, Crashlytics, then app name.
   */
  public static CoreApiModule_ProvideRecommenderClientFactory create(
      Provider<ApplicationConfig> configProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<HostChangeInterceptor> hostChangeInterceptorProvider,
      Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider,
      Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider,
      Provider<XAppNameInterceptor> xAppNameInterceptorProvider) {
    return new CoreApiModule_ProvideRecommenderClientFactory(configProvider, cookieManagerProvider, hostChangeInterceptorProvider, httpHeaderInterceptorProvider, crashlyticsInterceptorProvider, xAppNameInterceptorProvider);
  }

  /**
   * Takes concrete instances, and only the returned client is checked for null. A null from the
   * module throws a NullPointerException.
   */
  public static OkHttpClient provideRecommenderClient(ApplicationConfig config,
      CookieManager cookieManager, HostChangeInterceptor hostChangeInterceptor,
      HttpHeaderInterceptor httpHeaderInterceptor, CrashlyticsInterceptor crashlyticsInterceptor,
      XAppNameInterceptor xAppNameInterceptor) {
    return Preconditions.checkNotNullFromProvides(CoreApiModule.INSTANCE.provideRecommenderClient(config, cookieManager, hostChangeInterceptor, httpHeaderInterceptor, crashlyticsInterceptor, xAppNameInterceptor));
  }
}
