/*
 * Supplies an OfflineCacheInterceptor by passing a Context from its single provider to
 * provideOfflineCacheInterceptor on CoreApiModule.INSTANCE, with a not-null check on the result.
 */
package ru.pelrorex.modules.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.interceptors.OfflineCacheInterceptor;

/**
 * Dagger factory for CoreApiModule.provideOfflineCacheInterceptor (on CoreApiModule.INSTANCE);
 * each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreApiModule_ProvideOfflineCacheInterceptorFactory implements Factory<OfflineCacheInterceptor> {
  private final Provider<Context> contextProvider;

  public CoreApiModule_ProvideOfflineCacheInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OfflineCacheInterceptor get() {
    // The Context is fetched again on each get(), so an unscoped binding yields a new interceptor
    // per call.
    return provideOfflineCacheInterceptor(contextProvider.get());
  }

  public static CoreApiModule_ProvideOfflineCacheInterceptorFactory create(Provider<Context> contextProvider) {
    return new CoreApiModule_ProvideOfflineCacheInterceptorFactory(contextProvider);
  }

  public static OfflineCacheInterceptor provideOfflineCacheInterceptor(Context context) {
    // checkNotNullFromProvides rejects a null interceptor with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        CoreApiModule.INSTANCE.provideOfflineCacheInterceptor(context));
  }
}
