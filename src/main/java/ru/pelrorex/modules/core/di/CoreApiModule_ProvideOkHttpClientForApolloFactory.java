/*
 * Supplies the OkHttpClient for the Apollo GraphQL connection through
 * CoreApiModule.INSTANCE.provideOkHttpClientForApollo. It combines a cookie manager and the
 * application config with five interceptors. Two of these, ApolloStageInterceptor and
 * GraphQlLanguageInterceptor, are not given to the main client. The seven providers are stored at
 * construction and resolved only by get(), which delegates to the static method of the same name.
 * That method rejects a null client.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.pelrorex.modules.core.api.interceptors.ApolloStageInterceptor;
import ru.pelrorex.modules.core.api.interceptors.GraphQlLanguageInterceptor;
import ru.pelrorex.modules.core.api.interceptors.HostChangeInterceptor;
import ru.pelrorex.modules.core.api.interceptors.HttpHeaderInterceptor;
import ru.pelrorex.modules.core.api.interceptors.XAppNameInterceptor;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class CoreApiModule_ProvideOkHttpClientForApolloFactory implements Factory<OkHttpClient> {
  /**
   * The cookie manager and the config are the only inputs that are not interceptors; the other
   * five fields each feed an interceptor.
   */
  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<ApplicationConfig> configProvider;

  private final Provider<HostChangeInterceptor> hostChangeInterceptorProvider;

  private final Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider;

  private final Provider<XAppNameInterceptor> xAppNameInterceptorProvider;

  private final Provider<ApolloStageInterceptor> apolloStageInterceptorProvider;

  private final Provider<GraphQlLanguageInterceptor> languageInterceptorProvider;

  /**
   * Only assigns fields, so no dependency is created until get() is called.
   */
  public CoreApiModule_ProvideOkHttpClientForApolloFactory(
      Provider<CookieManager> cookieManagerProvider, Provider<ApplicationConfig> configProvider,
      Provider<HostChangeInterceptor> hostChangeInterceptorProvider,
      Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider,
      Provider<XAppNameInterceptor> xAppNameInterceptorProvider,
      Provider<ApolloStageInterceptor> apolloStageInterceptorProvider,
      Provider<GraphQlLanguageInterceptor> languageInterceptorProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
    this.configProvider = configProvider;
    this.hostChangeInterceptorProvider = hostChangeInterceptorProvider;
    this.httpHeaderInterceptorProvider = httpHeaderInterceptorProvider;
    this.xAppNameInterceptorProvider = xAppNameInterceptorProvider;
    this.apolloStageInterceptorProvider = apolloStageInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
  }

  /**
   * Fetches the seven dependencies left to right, from the cookie manager to the language
   * interceptor. It builds a fresh client on every call, since no result is kept.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClientForApollo(cookieManagerProvider.get(), configProvider.get(), hostChangeInterceptorProvider.get(), httpHeaderInterceptorProvider.get(), xAppNameInterceptorProvider.get(), apolloStageInterceptorProvider.get(), languageInterceptorProvider.get());
  }

  /**
   * Takes the same inputs in the same order as the constructor.
   */
  public static CoreApiModule_ProvideOkHttpClientForApolloFactory create(
      Provider<CookieManager> cookieManagerProvider, Provider<ApplicationConfig> configProvider,
      Provider<HostChangeInterceptor> hostChangeInterceptorProvider,
      Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider,
      Provider<XAppNameInterceptor> xAppNameInterceptorProvider,
      Provider<ApolloStageInterceptor> apolloStageInterceptorProvider,
      Provider<GraphQlLanguageInterceptor> languageInterceptorProvider) {
    return new CoreApiModule_ProvideOkHttpClientForApolloFactory(cookieManagerProvider, configProvider, hostChangeInterceptorProvider, httpHeaderInterceptorProvider, xAppNameInterceptorProvider, apolloStageInterceptorProvider, languageInterceptorProvider);
  }

  /**
   * Static form that takes concrete instances. The null check applies only to the module's return
   * value, which becomes a NullPointerException rather than a null binding.
   */
  public static OkHttpClient provideOkHttpClientForApollo(CookieManager cookieManager,
      ApplicationConfig config, HostChangeInterceptor hostChangeInterceptor,
      HttpHeaderInterceptor httpHeaderInterceptor, XAppNameInterceptor xAppNameInterceptor,
      ApolloStageInterceptor apolloStageInterceptor, GraphQlLanguageInterceptor languageInterceptor) {
    return Preconditions.checkNotNullFromProvides(CoreApiModule.INSTANCE.provideOkHttpClientForApollo(cookieManager, config, hostChangeInterceptor, httpHeaderInterceptor, xAppNameInterceptor, apolloStageInterceptor, languageInterceptor));
  }
}
