/*
 * Supplies RxAnalytics from CoreModule.provideRxAnalitics, a no-argument module method that is
 * called again on every get(). A null return is turned into an exception.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.analytics.RxAnalytics;

public final class CoreModule_ProvideRxAnaliticsFactory implements Factory<RxAnalytics> {
  private final CoreModule module;

  public CoreModule_ProvideRxAnaliticsFactory(CoreModule module) {
    this.module = module;
  }

  @Override 
  public RxAnalytics get() {
    return provideRxAnalitics(module);
  }

  public static CoreModule_ProvideRxAnaliticsFactory create(CoreModule module) {
    return new CoreModule_ProvideRxAnaliticsFactory(module);
  }

  public static RxAnalytics provideRxAnalitics(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxAnalitics());
  }
}
