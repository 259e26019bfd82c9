/*
 * Binds AuthAppLinkProcessor as an AppLinkProcessor in the same way as the about-link factory.
 * get() resolves the processor and passes it to bindAuthAppLinkProcessor on the stored CoreModule.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;
import ru.pelrorex.modules.core.applinks.processors.AuthAppLinkProcessor;

public final class CoreModule_BindAuthAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  private final CoreModule module;

  private final Provider<AuthAppLinkProcessor> processorProvider;

  public CoreModule_BindAuthAppLinkProcessorFactory(CoreModule module,
      Provider<AuthAppLinkProcessor> processorProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
  }

  /**
   * Resolves a processor on each call; whether it is a new one depends on the provider.
   */
  @Override
  public AppLinkProcessor get() {
    return bindAuthAppLinkProcessor(module, processorProvider.get());
  }

  public static CoreModule_BindAuthAppLinkProcessorFactory create(CoreModule module,
      Provider<AuthAppLinkProcessor> processorProvider) {
    return new CoreModule_BindAuthAppLinkProcessorFactory(module, processorProvider);
  }

  /**
   * Static form that takes the module and the processor directly. Only the returned
   * AppLinkProcessor is checked for null.
   */
  public static AppLinkProcessor bindAuthAppLinkProcessor(CoreModule instance,
      AuthAppLinkProcessor processor) {
    return Preconditions.checkNotNullFromProvides(instance.bindAuthAppLinkProcessor(processor));
  }
}
