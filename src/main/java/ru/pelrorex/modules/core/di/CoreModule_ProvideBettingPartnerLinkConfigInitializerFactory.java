/*
 * Supplies an IRemoteConfigInitializer from CoreModule.provideBettingPartnerLinkConfigInitializer,
 * which takes no dependencies. get() forwards the stored module to the static method, which calls
 * the module method and rejects a null result.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for CoreModule.provideBettingPartnerLinkConfigInitializer; each get() asks the
 * providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideBettingPartnerLinkConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  private final CoreModule module;

  public CoreModule_ProvideBettingPartnerLinkConfigInitializerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideBettingPartnerLinkConfigInitializer(module);
  }

  /**
   * Wraps the module in a new factory, which keeps no cache of its own.
   */
  public static CoreModule_ProvideBettingPartnerLinkConfigInitializerFactory create(CoreModule module) {
    return new CoreModule_ProvideBettingPartnerLinkConfigInitializerFactory(module);
  }

  public static IRemoteConfigInitializer provideBettingPartnerLinkConfigInitializer(CoreModule instance) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideBettingPartnerLinkConfigInitializer());
  }
}
