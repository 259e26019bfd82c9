/*
 * Presents a TransfersTagAppLinkProcessor as a general AppLinkProcessor. get pulls the concrete
 * processor from its provider, routes it through FeedModule's provideTransfersTagAppLinkProcessor,
 * and hands back the non-null result under the interface type.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;
import ru.pelrorex.modules.feed.applinks.processors.TransfersTagAppLinkProcessor;

public final class FeedModule_ProvideTransfersTagAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  /**
   * Held as a provider, so constructing this factory does not create the processor.
   */
  private final Provider<TransfersTagAppLinkProcessor> processorProvider;

  public FeedModule_ProvideTransfersTagAppLinkProcessorFactory(
      Provider<TransfersTagAppLinkProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    // The provider is consulted per call, so this class holds no processor between calls.
    return provideTransfersTagAppLinkProcessor(processorProvider.get());
  }

  public static FeedModule_ProvideTransfersTagAppLinkProcessorFactory create(
      Provider<TransfersTagAppLinkProcessor> processorProvider) {
    return new FeedModule_ProvideTransfersTagAppLinkProcessorFactory(processorProvider);
  }

  public static AppLinkProcessor provideTransfersTagAppLinkProcessor(
      TransfersTagAppLinkProcessor processor) {
    // checkNotNullFromProvides throws rather than letting a null processor through.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideTransfersTagAppLinkProcessor(processor));
  }
}
