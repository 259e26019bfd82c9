package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.content.IContentFragmentFactory;

/**
 * Dagger factory for ExtendedFeedModule.provideContentFragmentFactory (on ExtendedFeedModule.Companion); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class ExtendedFeedModule_Companion_ProvideContentFragmentFactoryFactory implements Factory<IContentFragmentFactory> {
  public ExtendedFeedModule_Companion_ProvideContentFragmentFactoryFactory() {
  }

  @Override
  public IContentFragmentFactory get() {
    return provideContentFragmentFactory();
  }

  public static ExtendedFeedModule_Companion_ProvideContentFragmentFactoryFactory create() {
    return new ExtendedFeedModule_Companion_ProvideContentFragmentFactoryFactory();
  }

  public static IContentFragmentFactory provideContentFragmentFactory() {
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideContentFragmentFactory());
  }
}
