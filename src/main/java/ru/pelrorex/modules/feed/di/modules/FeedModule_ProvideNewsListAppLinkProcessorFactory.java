/*
 * Exposes a NewsListAppLinkProcessor as a general AppLinkProcessor. get resolves the concrete
 * processor from its provider, hands it to FeedModule's provideNewsListAppLinkProcessor, and
 * returns the non-null result under the interface type.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;
import ru.pelrorex.modules.feed.applinks.processors.NewsListAppLinkProcessor;

public final class FeedModule_ProvideNewsListAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  /**
   * Kept unresolved, so the processor is only requested from the provider when get runs, not when
   * this factory is built.
   */
  private final Provider<NewsListAppLinkProcessor> processorProvider;

  public FeedModule_ProvideNewsListAppLinkProcessorFactory(
      Provider<NewsListAppLinkProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    return provideNewsListAppLinkProcessor(processorProvider.get());
  }

  public static FeedModule_ProvideNewsListAppLinkProcessorFactory create(
      Provider<NewsListAppLinkProcessor> processorProvider) {
    return new FeedModule_ProvideNewsListAppLinkProcessorFactory(processorProvider);
  }

  public static AppLinkProcessor provideNewsListAppLinkProcessor(
      NewsListAppLinkProcessor processor) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideNewsListAppLinkProcessor(processor));
  }
}
