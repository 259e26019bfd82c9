/*
 * Supplies the OkHttpClient for the post editor through
 * CoreApiModule.INSTANCE.provideOkHttpClientForPostEditor. Its eight inputs are the Apollo
 * client's seven plus the user-agent interceptor. So this client carries the GraphQL stage and
 * language interceptors and also the user-agent one that the Apollo client does not get.
 * Construction only stores providers. get() resolves them in declaration order and routes through
 * the static method, which throws if the module yields null.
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
import ru.pelrorex.modules.core.api.interceptors.UserAgentInterceptor;
import ru.pelrorex.modules.core.api.interceptors.XAppNameInterceptor;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class CoreApiModule_ProvideOkHttpClientForPostEditorFactory implements Factory<OkHttpClient> {
  /**
   * There is one Provider per module parameter, kept in the same sequence as the module method's
   * parameter list.
   */
  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<ApplicationConfig> configProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<XAppNameInterceptor> xAppNameInterceptorProvider;

  private final Provider<HostChangeInterceptor> hostChangeInterceptorProvider;

  private final Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider;

  private final Provider<ApolloStageInterceptor> apolloStageInterceptorProvider;

  private final Provider<GraphQlLanguageInterceptor> languageInterceptorProvider;

  /**
   * Only assigns fields; no provider is called here.
   */
  public CoreApiModule_ProvideOkHttpClientForPostEditorFactory(
      Provider<CookieManager> cookieManagerProvider, Provider<ApplicationConfig> configProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<XAppNameInterceptor> xAppNameInterceptorProvider,
      Provider<HostChangeInterceptor> hostChangeInterceptorProvider,
      Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider,
      Provider<ApolloStageInterceptor> apolloStageInterceptorProvider,
      Provider<GraphQlLanguageInterceptor> languageInterceptorProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
    this.configProvider = configProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.xAppNameInterceptorProvider = xAppNameInterceptorProvider;
    this.hostChangeInterceptorProvider = hostChangeInterceptorProvider;
    this.httpHeaderInterceptorProvider = httpHeaderInterceptorProvider;
    this.apolloStageInterceptorProvider = apolloStageInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
  }

  /**
   * Builds a new client per call: all eight providers are asked again and nothing is cached.
   * Arguments are evaluated left to right, so the cookie manager is resolved first and the
   * language interceptor last. Any dependency with side effects on creation sees that order.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClientForPostEditor(cookieManagerProvider.get(), configProvider.get(), userAgentInterceptorProvider.get(), xAppNameInterceptorProvider.get(), hostChangeInterceptorProvider.get(), httpHeaderInterceptorProvider.get(), apolloStageInterceptorProvider.get(), languageInterceptorProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static CoreApiModule_ProvideOkHttpClientForPostEditorFactory create(
      Provider<CookieManager> cookieManagerProvider, Provider<ApplicationConfig> configProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<XAppNameInterceptor> xAppNameInterceptorProvider,
      Provider<HostChangeInterceptor> hostChangeInterceptorProvider,
      Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider,
      Provider<ApolloStageInterceptor> apolloStageInterceptorProvider,
      Provider<GraphQlLanguageInterceptor> languageInterceptorProvider) {
    return new CoreApiModule_ProvideOkHttpClientForPostEditorFactory(cookieManagerProvider, configProvider, userAgentInterceptorProvider, xAppNameInterceptorProvider, hostChangeInterceptorProvider, httpHeaderInterceptorProvider, apolloStageInterceptorProvider, languageInterceptorProvider);
  }

  /**
   * Accepts ready instances for callers that hold no providers. The list starts with the cookie
   * manager and the config, then six interceptors. All eight types differ, so a swapped argument
   * fails to compile instead of wiring in the wrong object.
   */
  public static OkHttpClient provideOkHttpClientForPostEditor(CookieManager cookieManager,
      ApplicationConfig config, UserAgentInterceptor userAgentInterceptor,
      XAppNameInterceptor xAppNameInterceptor, HostChangeInterceptor hostChangeInterceptor,
      HttpHeaderInterceptor httpHeaderInterceptor, ApolloStageInterceptor apolloStageInterceptor,
      GraphQlLanguageInterceptor languageInterceptor) {
    return Preconditions.checkNotNullFromProvides(CoreApiModule.INSTANCE.provideOkHttpClientForPostEditor(cookieManager, config, userAgentInterceptor, xAppNameInterceptor, hostChangeInterceptor, httpHeaderInterceptor, apolloStageInterceptor, languageInterceptor));
  }
}
