/*
 * Exposes a MyTrackerService as the broader AnalyticsService type. get() fetches the concrete
 * service from its provider and passes it to CoreModule.provideMyTrackerService, whose return is
 * typed as AnalyticsService. Consumers asking for AnalyticsService through this factory receive
 * whatever the module returns, and a null result throws.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.AnalyticsService;
import ru.pelrorex.modules.core.analytics.MyTrackerService;

public final class CoreModule_ProvideMyTrackerServiceFactory implements Factory<AnalyticsService> {
  private final CoreModule module;

  /**
   * Resolved on each get(), so creating the factory does not create the service.
   */
  private final Provider<MyTrackerService> myTrackerServiceProvider;

  public CoreModule_ProvideMyTrackerServiceFactory(CoreModule module,
      Provider<MyTrackerService> myTrackerServiceProvider) {
    this.module = module;
    this.myTrackerServiceProvider = myTrackerServiceProvider;
  }

  @Override 
  public AnalyticsService get() {
    return provideMyTrackerService(module, myTrackerServiceProvider.get());
  }

  public static CoreModule_ProvideMyTrackerServiceFactory create(CoreModule module,
      Provider<MyTrackerService> myTrackerServiceProvider) {
    return new CoreModule_ProvideMyTrackerServiceFactory(module, myTrackerServiceProvider);
  }

  public static AnalyticsService provideMyTrackerService(CoreModule instance,
      MyTrackerService myTrackerService) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTrackerService(myTrackerService));
  }
}
