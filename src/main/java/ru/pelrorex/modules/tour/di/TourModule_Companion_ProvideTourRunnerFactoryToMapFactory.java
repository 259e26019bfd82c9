package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.IRunnerFactory;

/**
 * Takes no injected dependencies; get() always hands the module method a null factory.
 */
public final class TourModule_Companion_ProvideTourRunnerFactoryToMapFactory implements Factory<IRunnerFactory> {
  @Override
  public IRunnerFactory get() {
    return provideTourRunnerFactoryToMap(null);
  }

  public static IRunnerFactory provideTourRunnerFactoryToMap(IRunnerFactory factory) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(TourModule.Companion.provideTourRunnerFactoryToMap(factory));
  }
}
