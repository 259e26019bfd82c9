/*
 * Supplies BlogAppLinkProcessor as an AppLinkProcessor through
 * FeedModule.INSTANCE.provideBlogAppLinkProcessor. get() fetches a processor from its provider and
 * calls the static provide method. That method wraps the module result in a non-null check. create
 * offers the constructor as a static call taking the same provider.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;
import ru.pelrorex.modules.feed.applinks.processors.BlogAppLinkProcessor;

public final class FeedModule_ProvideBlogAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  private final Provider<BlogAppLinkProcessor> processorProvider;

  public FeedModule_ProvideBlogAppLinkProcessorFactory(
      Provider<BlogAppLinkProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    // The provider is consulted on each call, so this factory adds no caching of its own.
    return provideBlogAppLinkProcessor(processorProvider.get());
  }

  public static FeedModule_ProvideBlogAppLinkProcessorFactory create(
      Provider<BlogAppLinkProcessor> processorProvider) {
    return new FeedModule_ProvideBlogAppLinkProcessorFactory(processorProvider);
  }

  public static AppLinkProcessor provideBlogAppLinkProcessor(BlogAppLinkProcessor processor) {
    // If the module method yields null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideBlogAppLinkProcessor(processor));
  }
}
