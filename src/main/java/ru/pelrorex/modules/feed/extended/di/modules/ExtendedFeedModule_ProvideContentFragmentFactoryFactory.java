/*
 * Dagger factory that returns the IContentFragmentFactory produced by the static
 * ExtendedFeedModule method.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.content.IContentFragmentFactory;

public final class ExtendedFeedModule_ProvideContentFragmentFactoryFactory implements Factory<IContentFragmentFactory> {
  static {
    // This builds an instance when the class loads and keeps no reference to it. The class has no
    // create() method.
    new ExtendedFeedModule_ProvideContentFragmentFactoryFactory();
  }

  @Override
  public IContentFragmentFactory get() {
    return provideContentFragmentFactory();
  }

  public static IContentFragmentFactory provideContentFragmentFactory() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideContentFragmentFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
