/*
 * A Dagger factory for a runner factory built from the application config. Each call to get()
 * fetches the current ApplicationConfig from its provider and passes it to
 * TourModule.provideTourRunnerFactory. The static method works without an instance, and a null
 * from the module method throws instead of being injected.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.IRunnerFactory;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class TourModule_ProvideTourRunnerFactoryFactory implements Factory<IRunnerFactory> {
  private final Provider<ApplicationConfig> configProvider;

  public TourModule_ProvideTourRunnerFactoryFactory(Provider<ApplicationConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public IRunnerFactory get() {
    return provideTourRunnerFactory(configProvider.get());
  }

  public static IRunnerFactory provideTourRunnerFactory(ApplicationConfig applicationConfig) {
    return Preconditions.checkNotNull(TourModule.provideTourRunnerFactory(applicationConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
