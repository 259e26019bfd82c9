/*
 * Supplies FeedContentAppLinkProcessor under the AppLinkProcessor type via
 * FeedModule.INSTANCE.provideFeedContentAppLinkProcessor. get() takes a processor from its
 * provider and delegates to the static provide method. That method wraps the module call in a
 * non-null check that throws on null. create builds the factory from a processor provider.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;
import ru.pelrorex.modules.feed.applinks.processors.FeedContentAppLinkProcessor;

public final class FeedModule_ProvideFeedContentAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  private final Provider<FeedContentAppLinkProcessor> processorProvider;

  public FeedModule_ProvideFeedContentAppLinkProcessorFactory(
      Provider<FeedContentAppLinkProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    // Each get() consults the provider again, so the scope of the processor is set by that
    // provider and not by this class.
    return provideFeedContentAppLinkProcessor(processorProvider.get());
  }

  public static FeedModule_ProvideFeedContentAppLinkProcessorFactory create(
      Provider<FeedContentAppLinkProcessor> processorProvider) {
    return new FeedModule_ProvideFeedContentAppLinkProcessorFactory(processorProvider);
  }

  public static AppLinkProcessor provideFeedContentAppLinkProcessor(
      FeedContentAppLinkProcessor processor) {
    // Any object the module returns is accepted as long as it is not null, since the return type
    // is only the AppLinkProcessor interface.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideFeedContentAppLinkProcessor(processor));
  }
}
