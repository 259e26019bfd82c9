/*
 * Adapts the module's bindBanAppLinkProcessor method into a Factory that yields the ban processor
 * typed as the general AppLinkProcessor interface. A call to get first resolves a
 * BanAppLinkProcessor from the supplied provider, then hands it to the module method, whose result
 * must be non-null.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;
import ru.pelrorex.modules.core.applinks.processors.BanAppLinkProcessor;

public final class CoreModule_BindBanAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  private final CoreModule module;

  private final Provider<BanAppLinkProcessor> processorProvider;

  public CoreModule_BindBanAppLinkProcessorFactory(CoreModule module,
      Provider<BanAppLinkProcessor> processorProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    // Nothing is cached here, so each get resolves the provider again and calls the module method
    // anew.
    return bindBanAppLinkProcessor(module, processorProvider.get());
  }

  public static CoreModule_BindBanAppLinkProcessorFactory create(CoreModule module,
      Provider<BanAppLinkProcessor> processorProvider) {
    return new CoreModule_BindBanAppLinkProcessorFactory(module, processorProvider);
  }

  public static AppLinkProcessor bindBanAppLinkProcessor(CoreModule instance,
      BanAppLinkProcessor processor) {
    return Preconditions.checkNotNullFromProvides(instance.bindBanAppLinkProcessor(processor));
  }
}
