package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.entities.Section;

/**
 * Dagger factory for FeedModule.provideArticlesSection (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideArticlesSectionFactory implements Factory<Section> {
  public FeedModule_ProvideArticlesSectionFactory() {
  }

  @Override
  public Section get() {
    return provideArticlesSection();
  }

  public static FeedModule_ProvideArticlesSectionFactory create() {
    return new FeedModule_ProvideArticlesSectionFactory();
  }

  public static Section provideArticlesSection() {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideArticlesSection());
  }
}
