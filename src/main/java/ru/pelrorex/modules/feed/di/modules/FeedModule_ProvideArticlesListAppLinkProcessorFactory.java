/*
 * Registers ArticlesListAppLinkProcessor under the general AppLinkProcessor type by passing it
 * through FeedModule.INSTANCE.provideArticlesListAppLinkProcessor. get() takes a processor from
 * the stored provider and calls the static provide method. That method wraps the module call in
 * Preconditions.checkNotNullFromProvides, so a null processor fails at this point instead of
 * later.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;
import ru.pelrorex.modules.feed.applinks.processors.ArticlesListAppLinkProcessor;

public final class FeedModule_ProvideArticlesListAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  private final Provider<ArticlesListAppLinkProcessor> processorProvider;

  public FeedModule_ProvideArticlesListAppLinkProcessorFactory(
      Provider<ArticlesListAppLinkProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    // Each call asks the provider again, so whether the processor is shared across calls depends
    // on how that provider is scoped.
    return provideArticlesListAppLinkProcessor(processorProvider.get());
  }

  public static FeedModule_ProvideArticlesListAppLinkProcessorFactory create(
      Provider<ArticlesListAppLinkProcessor> processorProvider) {
    return new FeedModule_ProvideArticlesListAppLinkProcessorFactory(processorProvider);
  }

  public static AppLinkProcessor provideArticlesListAppLinkProcessor(
      ArticlesListAppLinkProcessor processor) {
    // The returned object is whatever the module method returns, typed as the AppLinkProcessor
    // interface.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideArticlesListAppLinkProcessor(processor));
  }
}
