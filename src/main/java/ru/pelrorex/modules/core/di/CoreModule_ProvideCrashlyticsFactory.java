/*
 * Supplies a CrashlyticsAdapter by calling CoreModule.provideCrashlytics on every get(). The
 * module method takes no inputs, and checkNotNullFromProvides turns a null return into an
 * exception.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.analytics.CrashlyticsAdapter;

public final class CoreModule_ProvideCrashlyticsFactory implements Factory<CrashlyticsAdapter> {
  private final CoreModule module;

  public CoreModule_ProvideCrashlyticsFactory(CoreModule module) {
    this.module = module;
  }

  @Override 
  public CrashlyticsAdapter get() {
    return provideCrashlytics(module);
  }

  /**
   * Builds a new factory per call, because each factory must carry the module it was given.
   */
  public static CoreModule_ProvideCrashlyticsFactory create(CoreModule module) {
    return new CoreModule_ProvideCrashlyticsFactory(module);
  }

  public static CrashlyticsAdapter provideCrashlytics(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlytics());
  }
}
