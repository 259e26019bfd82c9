/*
 * Dagger Factory that exposes a PersonalFeedAppLinkProcessor as the general AppLinkProcessor type.
 * get() takes a processor from its provider on each call and routes it through
 * AppModule.providePersonalFeedAppLinkProcessor by way of the static helper.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.applinks.processors.PersonalFeedAppLinkProcessor;
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;

public final class AppModule_ProvidePersonalFeedAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  private final AppModule module;

  private final Provider<PersonalFeedAppLinkProcessor> processorProvider;

  public AppModule_ProvidePersonalFeedAppLinkProcessorFactory(AppModule module,
      Provider<PersonalFeedAppLinkProcessor> processorProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    return providePersonalFeedAppLinkProcessor(module, processorProvider.get());
  }

  public static AppModule_ProvidePersonalFeedAppLinkProcessorFactory create(AppModule module,
      Provider<PersonalFeedAppLinkProcessor> processorProvider) {
    return new AppModule_ProvidePersonalFeedAppLinkProcessorFactory(module, processorProvider);
  }

  public static AppLinkProcessor providePersonalFeedAppLinkProcessor(AppModule instance,
      PersonalFeedAppLinkProcessor processor) {
    // Any null coming back from the module method becomes a NullPointerException here rather than
    // an injected null.
    return Preconditions.checkNotNullFromProvides(instance.providePersonalFeedAppLinkProcessor(processor));
  }
}
