/*
 * Exposes a RumorsAppLinkProcessor through the AppLinkProcessor interface for injection. get
 * obtains the processor from its provider, sends it through FeedModule's
 * provideRumorsAppLinkProcessor, and returns the result only if it is non-null.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;
import ru.pelrorex.modules.feed.applinks.processors.RumorsAppLinkProcessor;

public final class FeedModule_ProvideRumorsAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  /**
   * Held as a provider, so building the factory does not build the processor.
   */
  private final Provider<RumorsAppLinkProcessor> processorProvider;

  public FeedModule_ProvideRumorsAppLinkProcessorFactory(
      Provider<RumorsAppLinkProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    // Repeated calls may return different processors if the provider creates new ones.
    return provideRumorsAppLinkProcessor(processorProvider.get());
  }

  public static FeedModule_ProvideRumorsAppLinkProcessorFactory create(
      Provider<RumorsAppLinkProcessor> processorProvider) {
    return new FeedModule_ProvideRumorsAppLinkProcessorFactory(processorProvider);
  }

  public static AppLinkProcessor provideRumorsAppLinkProcessor(RumorsAppLinkProcessor processor) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideRumorsAppLinkProcessor(processor));
  }
}
