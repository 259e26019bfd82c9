/*
 * Adapts a PersonalDigestAppLinkProcessor to the AppLinkProcessor interface for injection. get
 * fetches the concrete processor from its provider, sends it through FeedModule's
 * providePersonalDigestAppLinkProcessor, and returns the non-null result under the interface type.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;
import ru.pelrorex.modules.feed.applinks.processors.PersonalDigestAppLinkProcessor;

public final class FeedModule_ProvidePersonalDigestAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  /**
   * Held as a provider, so building this factory does not create the processor; the processor is
   * only requested when get runs.
   */
  private final Provider<PersonalDigestAppLinkProcessor> processorProvider;

  public FeedModule_ProvidePersonalDigestAppLinkProcessorFactory(
      Provider<PersonalDigestAppLinkProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    // Whether repeated get calls return the same processor depends on the provider passed in.
    return providePersonalDigestAppLinkProcessor(processorProvider.get());
  }

  public static FeedModule_ProvidePersonalDigestAppLinkProcessorFactory create(
      Provider<PersonalDigestAppLinkProcessor> processorProvider) {
    return new FeedModule_ProvidePersonalDigestAppLinkProcessorFactory(processorProvider);
  }

  public static AppLinkProcessor providePersonalDigestAppLinkProcessor(
      PersonalDigestAppLinkProcessor processor) {
    // checkNotNullFromProvides throws instead of returning a null processor.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.providePersonalDigestAppLinkProcessor(processor));
  }
}
