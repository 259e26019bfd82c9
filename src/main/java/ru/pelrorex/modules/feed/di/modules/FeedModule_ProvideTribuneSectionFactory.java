package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.entities.Section;

/**
 * Dagger factory for FeedModule.provideTribuneSection (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideTribuneSectionFactory implements Factory<Section> {
  public FeedModule_ProvideTribuneSectionFactory() {
  }

  @Override
  public Section get() {
    return provideTribuneSection();
  }

  public static FeedModule_ProvideTribuneSectionFactory create() {
    return new FeedModule_ProvideTribuneSectionFactory();
  }

  public static Section provideTribuneSection() {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideTribuneSection());
  }
}
