/*
 * Supplies the StandardAnalyticsService binding by passing an Appmetrica from its provider to
 * provideAppMetricaService on the stored CoreModule instance. The factory takes a concrete
 * Appmetrica and exposes only the StandardAnalyticsService type that the module method returns.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Appmetrica;
import ru.pelrorex.modules.core.analytics.core.StandardAnalyticsService;

/**
 * Dagger factory for CoreModule.provideAppMetricaService; each get() asks the providers again, so
 * it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideAppMetricaServiceFactory implements Factory<StandardAnalyticsService> {
  private final CoreModule module;

  private final Provider<Appmetrica> appmetricaProvider;

  public CoreModule_ProvideAppMetricaServiceFactory(
      CoreModule module, Provider<Appmetrica> appmetricaProvider) {
    this.module = module;
    this.appmetricaProvider = appmetricaProvider;
  }

  @Override
  public StandardAnalyticsService get() {
    // An Appmetrica is requested on every get(); whether it is shared depends on how its own
    // binding is scoped.
    return provideAppMetricaService(module, appmetricaProvider.get());
  }

  public static CoreModule_ProvideAppMetricaServiceFactory create(
      CoreModule module, Provider<Appmetrica> appmetricaProvider) {
    return new CoreModule_ProvideAppMetricaServiceFactory(module, appmetricaProvider);
  }

  public static StandardAnalyticsService provideAppMetricaService(
      CoreModule instance, Appmetrica appmetrica) {
    // A null service from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppMetricaService(appmetrica));
  }
}
