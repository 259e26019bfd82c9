package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsInterceptor;

/**
 * Dagger factory for CoreApiModule.provideCrashlyticsInterceptor (on CoreApiModule.INSTANCE); each
 * get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreApiModule_ProvideCrashlyticsInterceptorFactory implements Factory<CrashlyticsInterceptor> {
  public CoreApiModule_ProvideCrashlyticsInterceptorFactory() {
  }

  @Override
  public CrashlyticsInterceptor get() {
    return provideCrashlyticsInterceptor();
  }

  public static CoreApiModule_ProvideCrashlyticsInterceptorFactory create() {
    return new CoreApiModule_ProvideCrashlyticsInterceptorFactory();
  }

  public static CrashlyticsInterceptor provideCrashlyticsInterceptor() {
    return Preconditions.checkNotNullFromProvides(
        CoreApiModule.INSTANCE.provideCrashlyticsInterceptor());
  }
}
