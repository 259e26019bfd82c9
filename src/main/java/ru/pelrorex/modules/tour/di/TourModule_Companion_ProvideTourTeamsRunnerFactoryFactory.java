/*
 * Supplies the tour teams IRunnerFactory from a module method with no inputs; each get calls
 * TourModule.Companion.provideTourTeamsRunnerFactory afresh, and a null result throws
 * NullPointerException. There is no create method, so callers construct it directly.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.IRunnerFactory;

public final class TourModule_Companion_ProvideTourTeamsRunnerFactoryFactory implements Factory<IRunnerFactory> {
  @Override
  public IRunnerFactory get() {
    return provideTourTeamsRunnerFactory();
  }

  public static IRunnerFactory provideTourTeamsRunnerFactory() {
    return Preconditions.checkNotNullFromProvides(TourModule.Companion.provideTourTeamsRunnerFactory());
  }
}
