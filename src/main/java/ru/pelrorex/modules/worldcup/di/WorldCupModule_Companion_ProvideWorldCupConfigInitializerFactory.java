/*
 * Exposes the IRemoteConfigInitializer from WorldCupModule.Companion as a Factory with no
 * dependencies; create() hands out one shared instance, and both get() and the static method defer
 * to the companion.
 */
package ru.pelrorex.modules.worldcup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

public final class WorldCupModule_Companion_ProvideWorldCupConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  @Override
  public IRemoteConfigInitializer get() {
    return provideWorldCupConfigInitializer();
  }

  public static WorldCupModule_Companion_ProvideWorldCupConfigInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IRemoteConfigInitializer provideWorldCupConfigInitializer() {
    // Throws if the companion method returns null, so null never enters the graph.
    return Preconditions.checkNotNullFromProvides(WorldCupModule.Companion.provideWorldCupConfigInitializer());
  }

  /**
   * INSTANCE is built when create() first touches this nested class, and the class is initialized
   * only once, so every create() returns the same object.
   */
  private static final class InstanceHolder {
    private static final WorldCupModule_Companion_ProvideWorldCupConfigInitializerFactory INSTANCE = new WorldCupModule_Companion_ProvideWorldCupConfigInitializerFactory();
  }
}
