/*
 * Supplies the tour IRunnerFactory built from the ApplicationConfig. get reads the config from its
 * provider each time and hands it to TourModule.Companion.provideTourRunnerFactory, wrapped by
 * checkNotNullFromProvides so that a null result throws NullPointerException. create and the
 * constructor are equivalent; the static provide method lets callers pass a config without a
 * provider.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.IRunnerFactory;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class TourModule_Companion_ProvideTourRunnerFactoryFactory implements Factory<IRunnerFactory> {
  private final Provider<ApplicationConfig> configProvider;

  public TourModule_Companion_ProvideTourRunnerFactoryFactory(
      Provider<ApplicationConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public IRunnerFactory get() {
    return provideTourRunnerFactory(configProvider.get());
  }

  public static TourModule_Companion_ProvideTourRunnerFactoryFactory create(
      Provider<ApplicationConfig> configProvider) {
    return new TourModule_Companion_ProvideTourRunnerFactoryFactory(configProvider);
  }

  public static IRunnerFactory provideTourRunnerFactory(ApplicationConfig config) {
    return Preconditions.checkNotNullFromProvides(TourModule.Companion.provideTourRunnerFactory(config));
  }
}
