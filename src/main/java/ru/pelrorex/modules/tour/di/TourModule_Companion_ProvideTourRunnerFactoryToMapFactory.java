/*
 * Passes an IRunnerFactory through TourModule.Companion.provideTourRunnerFactoryToMap and returns
 * whatever that module method gives back, failing with NullPointerException if it is null.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.IRunnerFactory;

/**
 * Takes the named tour runner factory; get() asks its provider again on each call.
 */
public final class TourModule_Companion_ProvideTourRunnerFactoryToMapFactory implements Factory<IRunnerFactory> {
  private final Provider<IRunnerFactory> factoryProvider;

  public TourModule_Companion_ProvideTourRunnerFactoryToMapFactory(
      Provider<IRunnerFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IRunnerFactory get() {
    return provideTourRunnerFactoryToMap(factoryProvider.get());
  }

  public static TourModule_Companion_ProvideTourRunnerFactoryToMapFactory create(
      Provider<IRunnerFactory> factoryProvider) {
    return new TourModule_Companion_ProvideTourRunnerFactoryToMapFactory(factoryProvider);
  }

  /**
   * The argument comes either from the provider in get or from a caller using this static method
   * directly; the module method decides whether the same factory or another object is returned.
   */
  public static IRunnerFactory provideTourRunnerFactoryToMap(IRunnerFactory factory) {
    return Preconditions.checkNotNullFromProvides(TourModule.Companion.provideTourRunnerFactoryToMap(factory));
  }
}
