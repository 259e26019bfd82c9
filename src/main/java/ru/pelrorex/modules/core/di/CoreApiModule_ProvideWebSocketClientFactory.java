/*
 * Supplies the OkHttpClient for WebSocket connections, built from three interceptors only and
 * passed to CoreApiModule.INSTANCE.provideWebSocketClient. It uses the same three interceptor
 * types as the Glide client, but in a different order: host change, app name, then HTTP header.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.pelrorex.modules.core.api.interceptors.HostChangeInterceptor;
import ru.pelrorex.modules.core.api.interceptors.HttpHeaderInterceptor;
import ru.pelrorex.modules.core.api.interceptors.XAppNameInterceptor;

public final class CoreApiModule_ProvideWebSocketClientFactory implements Factory<OkHttpClient> {
  private final Provider<HostChangeInterceptor> hostChangeInterceptorProvider;

  private final Provider<XAppNameInterceptor> xAppNameInterceptorProvider;

  private final Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider;

  public CoreApiModule_ProvideWebSocketClientFactory(
      Provider<HostChangeInterceptor> hostChangeInterceptorProvider,
      Provider<XAppNameInterceptor> xAppNameInterceptorProvider,
      Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider) {
    this.hostChangeInterceptorProvider = hostChangeInterceptorProvider;
    this.xAppNameInterceptorProvider = xAppNameInterceptorProvider;
    this.httpHeaderInterceptorProvider = httpHeaderInterceptorProvider;
  }

  /**
   * Resolves the three providers on every call and builds a new client; nothing is cached here.
   */
  @Override
  public OkHttpClient get() {
    return provideWebSocketClient(hostChangeInterceptorProvider.get(), xAppNameInterceptorProvider.get(), httpHeaderInterceptorProvider.get());
  }

  public static CoreApiModule_ProvideWebSocketClientFactory create(
      Provider<HostChangeInterceptor> hostChangeInterceptorProvider,
      Provider<XAppNameInterceptor> xAppNameInterceptorProvider,
      Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider) {
    return new CoreApiModule_ProvideWebSocketClientFactory(hostChangeInterceptorProvider, xAppNameInterceptorProvider, httpHeaderInterceptorProvider);
  }

  /**
   * Works with ready instances. A null returned by the module becomes a NullPointerException
   * instead of being injected.
   */
  public static OkHttpClient provideWebSocketClient(HostChangeInterceptor hostChangeInterceptor,
      XAppNameInterceptor xAppNameInterceptor, HttpHeaderInterceptor httpHeaderInterceptor) {
    return Preconditions.checkNotNullFromProvides(CoreApiModule.INSTANCE.provideWebSocketClient(hostChangeInterceptor, xAppNameInterceptor, httpHeaderInterceptor));
  }
}
