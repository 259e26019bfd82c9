/*
 * Passes an already-provided IRunnerFactory through TourModule.provideTourRunnerFactoryToMap and
 * returns that method's result from get(). The input is fetched from factoryProvider on every
 * call, so any scoping comes from that provider. A null result raises an exception through
 * Preconditions.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.IRunnerFactory;

public final class TourModule_ProvideTourRunnerFactoryToMapFactory implements Factory<IRunnerFactory> {
  private final Provider<IRunnerFactory> factoryProvider;

  public TourModule_ProvideTourRunnerFactoryToMapFactory(Provider<IRunnerFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IRunnerFactory get() {
    return provideTourRunnerFactoryToMap(factoryProvider.get());
  }

  public static IRunnerFactory provideTourRunnerFactoryToMap(IRunnerFactory builder) {
    return Preconditions.checkNotNull(TourModule.provideTourRunnerFactoryToMap(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
