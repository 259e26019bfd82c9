package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.entities.Section;

/**
 * Dagger factory for FeedModule.provideNewsSection (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideNewsSectionFactory implements Factory<Section> {
  public FeedModule_ProvideNewsSectionFactory() {
  }

  @Override
  public Section get() {
    return provideNewsSection();
  }

  public static FeedModule_ProvideNewsSectionFactory create() {
    return new FeedModule_ProvideNewsSectionFactory();
  }

  public static Section provideNewsSection() {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideNewsSection());
  }
}
