package ru.pelrorex.modules.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Dagger factory for CoreApiModule.provideOkHttpCache (on CoreApiModule.INSTANCE); each get() asks
 * the providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreApiModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  public CoreApiModule_ProvideOkHttpCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideOkHttpCache(contextProvider.get());
  }

  public static CoreApiModule_ProvideOkHttpCacheFactory create(Provider<Context> contextProvider) {
    return new CoreApiModule_ProvideOkHttpCacheFactory(contextProvider);
  }

  public static Cache provideOkHttpCache(Context context) {
    return Preconditions.checkNotNullFromProvides(
        CoreApiModule.INSTANCE.provideOkHttpCache(context));
  }
}
