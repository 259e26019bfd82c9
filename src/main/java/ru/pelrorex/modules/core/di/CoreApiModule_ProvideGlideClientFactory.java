/*
 * Supplies the OkHttpClient named for Glide by passing three interceptors to
 * CoreApiModule.INSTANCE.provideGlideClient: host change, HTTP header and app name. Unlike the
 * main client, it receives no cookie manager, config or cache. get() resolves the three stored
 * providers and goes through the static provideGlideClient, which refuses a null result.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.pelrorex.modules.core.api.interceptors.HostChangeInterceptor;
import ru.pelrorex.modules.core.api.interceptors.HttpHeaderInterceptor;
import ru.pelrorex.modules.core.api.interceptors.XAppNameInterceptor;

public final class CoreApiModule_ProvideGlideClientFactory implements Factory<OkHttpClient> {
  private final Provider<HostChangeInterceptor> hostChangeInterceptorProvider;

  private final Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider;

  private final Provider<XAppNameInterceptor> xAppNameInterceptorProvider;

  public CoreApiModule_ProvideGlideClientFactory(
      Provider<HostChangeInterceptor> hostChangeInterceptorProvider,
      Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider,
      Provider<XAppNameInterceptor> xAppNameInterceptorProvider) {
    this.hostChangeInterceptorProvider = hostChangeInterceptorProvider;
    this.httpHeaderInterceptorProvider = httpHeaderInterceptorProvider;
    this.xAppNameInterceptorProvider = xAppNameInterceptorProvider;
  }

  /**
   * Each call resolves all three providers and asks the module for another client. Nothing is
   * cached in this class.
   */
  @Override
  public OkHttpClient get() {
    return provideGlideClient(hostChangeInterceptorProvider.get(), httpHeaderInterceptorProvider.get(), xAppNameInterceptorProvider.get());
  }

  public static CoreApiModule_ProvideGlideClientFactory create(
      Provider<HostChangeInterceptor> hostChangeInterceptorProvider,
      Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider,
      Provider<XAppNameInterceptor> xAppNameInterceptorProvider) {
    return new CoreApiModule_ProvideGlideClientFactory(hostChangeInterceptorProvider, httpHeaderInterceptorProvider, xAppNameInterceptorProvider);
  }

  /**
   * Arguments go to the module in this order: host change, HTTP header, then app name. If the
   * module returns null, this throws a NullPointerException instead of returning it.
   */
  public static OkHttpClient provideGlideClient(HostChangeInterceptor hostChangeInterceptor,
      HttpHeaderInterceptor httpHeaderInterceptor, XAppNameInterceptor xAppNameInterceptor) {
    return Preconditions.checkNotNullFromProvides(CoreApiModule.INSTANCE.provideGlideClient(hostChangeInterceptor, httpHeaderInterceptor, xAppNameInterceptor));
  }
}
