/*
 * Supplies an IRemoteConfigInitializer from
 * ABTestModule.provideRecommenderRemoteConfigInitializer, which takes no dependencies, so the
 * factory holds only the module. Each get() calls the module again through the static provide
 * method, which throws if the module returns null.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

public final class ABTestModule_ProvideRecommenderRemoteConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  private final ABTestModule module;

  public ABTestModule_ProvideRecommenderRemoteConfigInitializerFactory(ABTestModule module) {
    this.module = module;
  }

  @Override 
  public IRemoteConfigInitializer get() {
    return provideRecommenderRemoteConfigInitializer(module);
  }

  public static ABTestModule_ProvideRecommenderRemoteConfigInitializerFactory create(
      ABTestModule module) {
    return new ABTestModule_ProvideRecommenderRemoteConfigInitializerFactory(module);
  }

  /**
   * Static, so callers holding the module can skip the factory object.
   */
  public static IRemoteConfigInitializer provideRecommenderRemoteConfigInitializer(
      ABTestModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecommenderRemoteConfigInitializer());
  }
}
