/*
 * Builds TourAppLinkProcessor instances for Dagger from a runner factory provider and a router
 * provider. Each get() call makes a new processor. The router is fetched at once, while the runner
 * factory is handed over as a Lazy.
 */
package ru.pelrorex.modules.tour.new_tour.applinks.processors;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.IRunnerFactory;
import ru.pelrorex.modules.core.config.MainRouter;

public final class TourAppLinkProcessor_Factory implements Factory<TourAppLinkProcessor> {
  private final Provider<IRunnerFactory> runnerFactoryProvider;

  private final Provider<MainRouter> routerProvider;

  public TourAppLinkProcessor_Factory(Provider<IRunnerFactory> runnerFactoryProvider,
      Provider<MainRouter> routerProvider) {
    this.runnerFactoryProvider = runnerFactoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public TourAppLinkProcessor get() {
    // DoubleCheck.lazy defers runnerFactoryProvider.get() until the processor first asks for the
    // runner factory, then keeps that one value for later calls.
    return newInstance(DoubleCheck.lazy(runnerFactoryProvider), routerProvider.get());
  }

  public static TourAppLinkProcessor_Factory create(
      Provider<IRunnerFactory> runnerFactoryProvider, Provider<MainRouter> routerProvider) {
    return new TourAppLinkProcessor_Factory(runnerFactoryProvider, routerProvider);
  }

  public static TourAppLinkProcessor newInstance(Lazy<IRunnerFactory> runnerFactoryLazy,
      MainRouter router) {
    return new TourAppLinkProcessor(runnerFactoryLazy, router);
  }
}
