/*
 * Provides BookmarksAppLinkProcessor as an AppLinkProcessor by forwarding it to
 * FeedModule.INSTANCE.provideBookmarksAppLinkProcessor. get() obtains a processor from its
 * provider and passes it to the static method. The static method guards the module result with
 * Preconditions.checkNotNullFromProvides. create builds the factory from that provider.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;
import ru.pelrorex.modules.feed.applinks.processors.BookmarksAppLinkProcessor;

public final class FeedModule_ProvideBookmarksAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  private final Provider<BookmarksAppLinkProcessor> processorProvider;

  public FeedModule_ProvideBookmarksAppLinkProcessorFactory(
      Provider<BookmarksAppLinkProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    // Nothing is cached in the factory, so repeated calls give whatever the provider returns each
    // time.
    return provideBookmarksAppLinkProcessor(processorProvider.get());
  }

  public static FeedModule_ProvideBookmarksAppLinkProcessorFactory create(
      Provider<BookmarksAppLinkProcessor> processorProvider) {
    return new FeedModule_ProvideBookmarksAppLinkProcessorFactory(processorProvider);
  }

  public static AppLinkProcessor provideBookmarksAppLinkProcessor(
      BookmarksAppLinkProcessor processor) {
    // The module's return value is passed through as the AppLinkProcessor interface after the
    // non-null check.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideBookmarksAppLinkProcessor(processor));
  }
}
