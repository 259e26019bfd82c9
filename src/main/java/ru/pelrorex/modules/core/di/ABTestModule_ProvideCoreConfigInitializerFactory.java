/*
 * Dagger factory that supplies an IRemoteConfigInitializer from an ABTestModule. The instance
 * method get() and the static create() let the dependency graph build and query it. Every request
 * calls the module's provideCoreConfigInitializer again, and a null result is rejected.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

public final class ABTestModule_ProvideCoreConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  private final ABTestModule module;

  public ABTestModule_ProvideCoreConfigInitializerFactory(ABTestModule module) {
    this.module = module;
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideCoreConfigInitializer(module);
  }

  public static ABTestModule_ProvideCoreConfigInitializerFactory create(ABTestModule module) {
    return new ABTestModule_ProvideCoreConfigInitializerFactory(module);
  }

  /**
   * Static entry point used by get(); Preconditions.checkNotNull throws with the given message if
   * the module returns null.
   */
  public static IRemoteConfigInitializer provideCoreConfigInitializer(ABTestModule instance) {
    return Preconditions.checkNotNull(instance.provideCoreConfigInitializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
