/*
 * Exposes the IRemoteConfigInitializer returned by MatchCenterModule.Companion as a Dagger
 * Factory. The provider method takes no arguments, so one shared factory object is enough, and
 * each get call invokes the module method again.
 */
package ru.pelrorex.modules.matchcenter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

public final class MatchCenterModule_Companion_ProvideMatchCenterRemoteConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  @Override
  public IRemoteConfigInitializer get() {
    return provideMatchCenterRemoteConfigInitializer();
  }

  public static MatchCenterModule_Companion_ProvideMatchCenterRemoteConfigInitializerFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static IRemoteConfigInitializer provideMatchCenterRemoteConfigInitializer() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches the object graph.
    return Preconditions.checkNotNullFromProvides(MatchCenterModule.Companion.provideMatchCenterRemoteConfigInitializer());
  }

  private static final class InstanceHolder {
    private static final MatchCenterModule_Companion_ProvideMatchCenterRemoteConfigInitializerFactory INSTANCE = new MatchCenterModule_Companion_ProvideMatchCenterRemoteConfigInitializerFactory();
  }
}
