/*
 * Supplies the match module's remote-config initializer to Dagger. Both get() and the static
 * provide method call MatchModule.Companion.provideMatchConfigInitializer() and throw
 * NullPointerException if it returns null.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

public final class MatchModule_Companion_ProvideMatchConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  @Override
  public IRemoteConfigInitializer get() {
    return provideMatchConfigInitializer();
  }

  public static MatchModule_Companion_ProvideMatchConfigInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IRemoteConfigInitializer provideMatchConfigInitializer() {
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideMatchConfigInitializer());
  }

  /**
   * The JVM initialises this holder class once, on the first call to create(), so every create()
   * call returns this same factory instance.
   */
  private static final class InstanceHolder {
    private static final MatchModule_Companion_ProvideMatchConfigInitializerFactory INSTANCE = new MatchModule_Companion_ProvideMatchConfigInitializerFactory();
  }
}
