/*
 * Wraps the module's bindMainActivityAppLinkProcessor method as a Factory that exposes a
 * MainActivityAppLinkProcessor under the AppLinkProcessor interface. The processor comes from the
 * injected provider when get runs, not at construction, so building this factory does not yet
 * build the processor.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;
import ru.pelrorex.modules.core.applinks.processors.MainActivityAppLinkProcessor;

public final class CoreModule_BindMainActivityAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  private final CoreModule module;

  private final Provider<MainActivityAppLinkProcessor> processorProvider;

  public CoreModule_BindMainActivityAppLinkProcessorFactory(CoreModule module,
      Provider<MainActivityAppLinkProcessor> processorProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    return bindMainActivityAppLinkProcessor(module, processorProvider.get());
  }

  public static CoreModule_BindMainActivityAppLinkProcessorFactory create(CoreModule module,
      Provider<MainActivityAppLinkProcessor> processorProvider) {
    return new CoreModule_BindMainActivityAppLinkProcessorFactory(module, processorProvider);
  }

  public static AppLinkProcessor bindMainActivityAppLinkProcessor(CoreModule instance,
      MainActivityAppLinkProcessor processor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null binding fails here rather than later at the consumer.
    return Preconditions.checkNotNullFromProvides(instance.bindMainActivityAppLinkProcessor(processor));
  }
}
