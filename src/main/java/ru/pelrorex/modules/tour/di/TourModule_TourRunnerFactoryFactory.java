/*
 * Exposes the tour module's runner factory to dependency injection, and each get call goes through
 * the static method with the stored module.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.IRunnerFactory;

public final class TourModule_TourRunnerFactoryFactory implements Factory<IRunnerFactory> {
  private final TourModule module;

  public TourModule_TourRunnerFactoryFactory(TourModule module) {
    this.module = module;
  }

  @Override
  public IRunnerFactory get() {
    return tourRunnerFactory(module);
  }

  public static IRunnerFactory tourRunnerFactory(TourModule module) {
    // If the module returns null, this throws with the given message instead of returning null.
    return Preconditions.checkNotNull(module.tourRunnerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
