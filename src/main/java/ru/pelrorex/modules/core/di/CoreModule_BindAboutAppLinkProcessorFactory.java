/*
 * Binds AboutAppLinkProcessor as an AppLinkProcessor by handing a resolved processor to the
 * CoreModule instance given at construction. Unlike the CoreApiModule factories, this one needs a
 * module object rather than a static INSTANCE.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;
import ru.pelrorex.modules.core.applinks.processors.AboutAppLinkProcessor;

public final class CoreModule_BindAboutAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  /**
   * The module whose bindAboutAppLinkProcessor method does the binding. It is kept as given and
   * not checked for null here.
   */
  private final CoreModule module;

  private final Provider<AboutAppLinkProcessor> processorProvider;

  public CoreModule_BindAboutAppLinkProcessorFactory(CoreModule module,
      Provider<AboutAppLinkProcessor> processorProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    return bindAboutAppLinkProcessor(module, processorProvider.get());
  }

  public static CoreModule_BindAboutAppLinkProcessorFactory create(CoreModule module,
      Provider<AboutAppLinkProcessor> processorProvider) {
    return new CoreModule_BindAboutAppLinkProcessorFactory(module, processorProvider);
  }

  /**
   * Only the result is checked for null; a null from the module throws a NullPointerException.
   */
  public static AppLinkProcessor bindAboutAppLinkProcessor(CoreModule instance,
      AboutAppLinkProcessor processor) {
    return Preconditions.checkNotNullFromProvides(instance.bindAboutAppLinkProcessor(processor));
  }
}
