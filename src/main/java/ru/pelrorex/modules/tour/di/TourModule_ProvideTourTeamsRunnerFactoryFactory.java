/*
 * Supplies the teams runner factory, which needs no dependencies: get() only calls
 * TourModule.provideTourTeamsRunnerFactory and rejects a null result. Nothing is cached here, so
 * each call returns whatever the module method produces.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.IRunnerFactory;

public final class TourModule_ProvideTourTeamsRunnerFactoryFactory implements Factory<IRunnerFactory> {
  static {
    new TourModule_ProvideTourTeamsRunnerFactoryFactory();
  }

  public TourModule_ProvideTourTeamsRunnerFactoryFactory() {
  }

  @Override
  public IRunnerFactory get() {
    return provideTourTeamsRunnerFactory();
  }

  public static IRunnerFactory provideTourTeamsRunnerFactory() {
    return Preconditions.checkNotNull(TourModule.provideTourTeamsRunnerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
