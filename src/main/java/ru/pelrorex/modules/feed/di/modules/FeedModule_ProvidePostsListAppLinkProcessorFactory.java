/*
 * Publishes a PostsListAppLinkProcessor as a general AppLinkProcessor. get pulls the concrete
 * processor from its provider, routes it through FeedModule's providePostsListAppLinkProcessor,
 * and returns the result after checking that it is non-null.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;
import ru.pelrorex.modules.feed.applinks.processors.PostsListAppLinkProcessor;

public final class FeedModule_ProvidePostsListAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  /**
   * Stored unresolved, so the processor is requested only once get is called.
   */
  private final Provider<PostsListAppLinkProcessor> processorProvider;

  public FeedModule_ProvidePostsListAppLinkProcessorFactory(
      Provider<PostsListAppLinkProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    // Each call goes back to the provider; any reuse of a single processor comes from the
    // provider, not from this class.
    return providePostsListAppLinkProcessor(processorProvider.get());
  }

  public static FeedModule_ProvidePostsListAppLinkProcessorFactory create(
      Provider<PostsListAppLinkProcessor> processorProvider) {
    return new FeedModule_ProvidePostsListAppLinkProcessorFactory(processorProvider);
  }

  public static AppLinkProcessor providePostsListAppLinkProcessor(
      PostsListAppLinkProcessor processor) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.providePostsListAppLinkProcessor(processor));
  }
}
